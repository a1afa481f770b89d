/*
 * Holds the loading and display state for one document screen. openDocument binds a document id,
 * params and context, builds a ResourceLiveData whose loads call fetchDocument, and subscribes to
 * the repository's template and update-message streams. loadDocument then runs that request once
 * its guards pass (offline/network check, cache staleness, skip flag) and shows a loading flag
 * only if no result has arrived within 1500 ms. handleDocumentResponse either passes the template
 * to loadTemplate or posts an error or empty title. Observers are registered with observeForever,
 * so unobserveAll, which onCleared also calls, must remove them.
 */
package com.zennetec.mobilesky.ui.documents;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.templates.TemplateViewModel;
import com.zennetec.mobilesky.ui.params.ParamUtils;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.deeplink.RequestResult;
import com.zennetec.sdk.requests.results.LoadState;
import com.zennetec.sdk.requests.results.RequestStatus;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.ResourceLiveData;
import com.zennetec.sdk.utils.lifecycle.TriggerLiveData;

import java.util.List;
import java.util.Objects;

public class DocumentViewModel extends TemplateViewModel {

    /**
     * The same instance is passed to observeForever and to removeTemplateObserver; removal depends
     * on getting this exact reference back.
     */
    private Observer<TemplateModel> templateObserver = this::loadTemplate;
    /**
     * Registered on the inherited templateLiveData in the constructor and removed only by
     * removeViewObserver.
     */
    private final Observer<TemplateModel> modelTitleObserver;
    /**
     * Recreated for each new document; the previous one is removed under the old documentId before
     * documentId is reassigned.
     */
    private Observer<String> titleObserver;
    private ResourceLiveData<FullDocumentNetworkModel> documentRequest;
    /**
     * True while a request counts as in progress; the postProgress override also reads it to
     * suppress the progress event.
     */
    public BooleanLiveData loadingFlag = new BooleanLiveData();
    private BooleanLiveData hasParamFields = new BooleanLiveData();
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<String> modelTitle = new MutableLiveData<>();
    private MediatorLiveData<Boolean> loadingSource = new MediatorLiveData<>();
    private MutableLiveData<String> subtitle = new MutableLiveData<>();
    private MutableLiveData<EmptyStateModel> emptyState = new MutableLiveData<>();
    protected List<? extends ParamValue<?>> documentParams;
    protected String documentId, contextId;
    protected String parentDocumentId, parentContextId;
    protected List<? extends ParamValue<?>> parentParams;
    protected TriggerLiveData actionState = new TriggerLiveData();
    private MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(true);

    /**
     * autoLoad decides whether openDocument subscribes to the template; refreshPending makes the
     * next load show loading without the delay; skipNextLoad swallows exactly one loadDocument
     * call that passed the earlier guards.
     */
    private boolean autoLoad = true, refreshPending = false, skipNextLoad = false;
    protected ChartReportRepository chartReportRepository;
    protected FavoritesRepository favoritesRepository;
    private Handler handler;
    private Runnable pendingLoad;
    /**
     * Cleared when any result arrives and read by the delayed runnable; volatile makes a write
     * from one thread visible to reads on another.
     */
    private volatile boolean pendingResult = true;
    /**
     * Set by openDocument and cleared by openDocumentSilently; onUploadFinished uses it to pick
     * loadDocument or onEmptyLoad.
     */
    private boolean loadOnResume;

    private ResourceLiveData<SGFilterResponse> filtersRequest;

    protected javax.inject.Provider<AppProperties> appPropertiesProvider;
    protected javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    protected javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider;

    public DocumentViewModel(Application application,
        DocumentRepository documentRepository,
        ServiceNowSdk session,
        OfflineModeController appDependencies,
        UrlHandler userSettings,
        javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
        javax.inject.Provider<AppProperties> appPropertiesAnalyticsProvider,
        ChartReportRepository chartReportRepository,
        FavoritesRepository favoritesRepository,
        javax.inject.Provider<EmptyStateCache> emptyStateCacheAnalyticsProvider) {
        super(application, documentRepository, session, appDependencies, userSettings);
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.appPropertiesProvider = appPropertiesAnalyticsProvider;
        this.chartReportRepository = chartReportRepository;
        this.favoritesRepository = favoritesRepository;
        this.emptyStateCacheProvider = emptyStateCacheAnalyticsProvider;

        // Must follow the provider assignments above, because postInitialTitle calls
        // appPropertiesProvider.get().
        postInitialTitle();

        // Posts the template title whenever a non-null template is emitted; a null emission leaves
        // modelTitle as it was.
        modelTitleObserver = model -> {
            if (model != null) {
                modelTitle.postValue(getModelTitle());
            }
        };
        templateLiveData.observeForever(modelTitleObserver);
    }

    /**
     * The repository keys template streams by the triple (documentId, documentParams, contextId);
     * nothing is observed while documentId is empty.
     */
    private void observeDocumentTemplate() {
        if (TextUtils.isEmpty(documentId)) {
            return;
        }
        LiveData<TemplateModel> templateLiveData = repository2
            .observeTemplate(documentId, documentParams, contextId);
        templateLiveData.observeForever(templateObserver);
    }

    /**
     * Removal uses the current key triple, so it has to run before any of those three fields
     * change, or it will look under the wrong key.
     */
    private void stopObservingTemplate() {
        if (TextUtils.isEmpty(documentId)) {
            return;
        }
        repository2.removeTemplateObserver(documentId, documentParams, contextId,
            templateObserver);
    }

    /**
     * While loading is true, loadingSource follows the inverse of the offline state: an offline
     * emission of true sets it to false, and false sets it to true. The source is removed before
     * every re-add because MediatorLiveData.addSource throws when the same source is already
     * attached with a different observer, which a second call with true would otherwise do.
     */
    private void updateLoadingState(boolean loading) {
        loadingSource.setValue(loading);
        loadingSource.removeSource(prefs.getOfflineState());
        if (loading) {
            loadingSource.addSource(prefs.getOfflineState(), offlineState -> {
                if (offlineState != null) {
                    loadingSource.setValue(!offlineState);
                }
            });
        }
    }

    /**
     * Uses the app properties' no-data message if it is present and non-empty; otherwise, or when
     * there are no properties, it falls back to getEmptyMessage.
     */
    private void postInitialTitle() {
        if (appPropertiesProvider.get() != null) {
            String initialTitle = appPropertiesProvider.get().getNoDataMessage();
            if (TextUtils.isEmpty(initialTitle)) {
                initialTitle = getEmptyMessage();
            }
            title.postValue(initialTitle);
        } else {
            title.postValue(getEmptyMessage());
        }
    }

    public void updateParamValue(String paramName, String paramValue) {
        repository2.setDefaultItems(documentId, documentParams, contextId, paramName, paramValue);
    }

    /**
     * The guards run in this order. When not offline and NetworkSecurityUtils.isEnabled is false,
     * actionState is reset and nothing loads. Nothing loads before openDocument has built a
     * request, or while the cache is still fresh. skipNextLoad is consumed only after those checks
     * pass, so a skip set while the cache is fresh stays armed for a later call.
     */
    public void loadDocument() {
        if (!prefs.isOffline() && !NetworkSecurityUtils.isEnabled(getApplication())) {
            actionState.reset();
            return;
        }

        if (documentRequest == null) {
            return;
        }

        if (!repository2.isCacheStale(documentId, documentParams,
            contextId)) {
            return;
        }

        if (skipNextLoad) {
            skipNextLoad = false;
            return;
        }

        // Clears any progress event and marks a result as outstanding before the new request
        // starts.
        postProgress(false);
        pendingResult = true;

        // The Handler is created lazily on the calling thread's Looper; a still-queued runnable
        // from an earlier load is cancelled so at most one delayed indicator is pending.
        if (handler == null) {
            handler = new Handler();
        } else if (pendingLoad != null) {
            handler.removeCallbacks(pendingLoad);
        }

        // This refresh path sets the loading flag at once and uses no delayed runnable.
        if (refreshPending) {
            refreshPending = false;
            loadingFlag.setValue(true);
            documentRequest.load(this::handleDocumentResponse);
            return;
        }

        // Shows loading only if no result has come back within 1500 ms. For example, a response
        // after 400 ms cancels the runnable and the flag never turns on from this path.
        pendingLoad = () -> {
            // If some result has been returned then do not post loading
            if (pendingResult) {
                loadingFlag.setValue(true);
            }
        };
        handler.postDelayed(pendingLoad, 1500);

        // The result callback clears pendingResult and cancels the runnable before handling, so a
        // late indicator cannot override a finished load.
        documentRequest.load(result -> {
            pendingResult = false;

            if (handler != null) {
                handler.removeCallbacks(pendingLoad);
            }
            handleDocumentResponse(result);
        });
    }

    /**
     * A null result is ignored. loadingFlag is set from the status first, because postProgress
     * reads it. On error the title becomes the server message, or the initial title if the message
     * is empty. On success with a template, loadTemplate runs and the method returns without
     * posting progress. A success without content or template posts progress as on error.
     */
    protected void handleDocumentResponse(RequestResult<FullDocumentNetworkModel> result) {
        if (result != null) {
            RequestStatus requestStatus = result.getRequestStatus();
            loadingFlag.setValue(requestStatus.getStatus() == LoadState.LOADING);
            if (result.isError()) {
                pendingResult = false;
                String errorMessage = requestStatus.getMessage();
                if (!TextUtils.isEmpty(errorMessage)) {
                    title.postValue(errorMessage);
                } else {
                    postInitialTitle();
                }
                postProgress(isTemplateEmpty());
            } else {
                FullDocumentNetworkModel doc = result.getValue();
                if (doc != null) {
                    FullDocumentNetworkModel.Content content = doc.getContent();
                    if (content != null) {
                        TemplateModel template = content.getTemplate();
                        if (template != null) {
                            loadTemplate(template);
                            pendingResult = false;
                            return;
                        }
                    }
                }
                postProgress(isTemplateEmpty());
            }
        }
    }

    protected void updateActions() {
        if (actionManager != null) {
            actionManager.setSessionContext(documentId, documentParams, contextId);
        }
    }

    /**
     * The loading flag follows the LOADING status, postLoading receives whether the status is
     * ERROR, and onFiltersLoaded runs only when the response carries non-null ServerFilters.
     */
    protected void handleFilterResponse(RequestResult<SGFilterResponse> result) {
        if (result != null) {
            RequestStatus status = result.getRequestStatus();
            loadingFlag.setValue(status.getStatus() == LoadState.LOADING);
            postLoading(status.getStatus() == LoadState.ERROR);
            SGFilterResponse response = result.getValue();
            if (response != null) {
                ServerFilters filters = response.getServerFilters();
                if (filters != null) {
                    onFiltersLoaded(filters);
                }
            }
        }
    }

    /**
     * Does nothing here; subclasses that load filters act on them.
     */
    protected void onFiltersLoaded(ServerFilters filters) {
        // Should be overridden
    }

    /**
     * Uses this document's session context when a documentId is set, otherwise the parent's from
     * setParentDocument; with neither, the action manager keeps no session context from this
     * class.
     */
    @Override
    public void initActionManager(Fragment parent, String userAction) {
        super.initActionManager(parent, userAction);
        if (!TextUtils.isEmpty(documentId)) {
            actionManager.setSessionContext(documentId, documentParams, contextId);
        } else if (!TextUtils.isEmpty(parentDocumentId)) {
            actionManager.setSessionContext(parentDocumentId, parentParams, parentContextId);
        }
    }

    /**
     * Removes all three observer kinds; the update-message observer is removed under the current
     * documentId.
     */
    public void unobserveAll() {
        removeViewObserver();
        stopObservingTemplate();
        repository2
            .removeUpdateMessageObserver(documentId, titleObserver);
    }

    public void removeViewObserver() {
        if (modelTitleObserver != null) {
            templateLiveData.removeObserver(modelTitleObserver);
        }
    }

    @Override
    public void executeAction(ActionModel actionModel) {
        executeAction(actionModel, null);
    }

    /** With the title of the button that offers the action (a notice that the action is unavailable names it). */
    public void executeAction(ActionModel actionModel, String titleText) {
        actionManager
            .launchActionDirect(actionModel, titleText, getSourceId(), getLabel(), loaded);
    }

    public void clearProgress() {
        repository2.postRefreshing(false);
    }

    /**
     * Only switches the chart repository when that report's metadata says CHART; missing metadata
     * or any other type changes nothing.
     */
    public void showChart(String reportId) {
        DocumentMetadata metadata = repository2.getDocumentMetadata(reportId);
        if (metadata != null && metadata.getTemplateType() != null) {
            if (metadata.getTemplateType() == TemplateType.CHART) {
                chartReportRepository.setDocumentId(reportId);
            }
        }
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setDocumentId(String contextId) {
        this.documentId = contextId;
    }

    public void setSubmitEnabled(boolean enabled) {
        submitEnabled.setValue(enabled);
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    /**
     * Subscribes or unsubscribes at once, under the current key triple.
     */
    protected void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) {
            observeDocumentTemplate();
        } else {
            stopObservingTemplate();
        }
    }

    public void setSkipNextLoad(boolean skipNextLoad) {
        this.skipNextLoad = skipNextLoad;
    }

    /**
     * Writes recordId, which getLabel returns and executeAction and openRedirection pass on.
     */
    public void setLabel(String label) {
        this.recordId = label;
    }

    /**
     * Progress is shown only while loadingFlag is false: a request for true with loadingFlag true
     * reaches super as false.
     */
    @Override
    protected void postProgress(boolean progress) {
        super.postProgress(!loadingFlag.isTrue() && progress);
    }

    protected void onEmptyLoad() {
        // Should be overridden
    }

    /**
     * Posts only when the cached state differs by equals from the current value; an empty
     * contextId or a missing cache leaves the state unchanged. getValue does not yet reflect a
     * postValue still pending, so a repeated post can still happen.
     */
    protected void updateEmptyState(String contextId) {
        EmptyStateCache cashedState = emptyStateCacheProvider.get();
        if (!TextUtils.isEmpty(contextId) && cashedState != null) {
            EmptyStateModel emptyStateModel = cashedState
                .getEmptyStateForLocation(contextId);

            if (!Objects.equals(emptyStateModel, emptyState.getValue())) {
                emptyState.postValue(emptyStateModel);
            }
        }
    }

    /**
     * Reads the three fields at call time, so the request built in openDocument fetches whatever
     * documentId, params and contextId hold when it loads, including values from
     * openDocumentSilently.
     */
    public io.reactivex.Single<FullDocumentNetworkModel> fetchDocument() {
        return repository2
            .getDocumentSingle(documentId, documentParams, contextId);
    }

    /**
     * Chooses the "no results" string when the document has user-input params, otherwise "no
     * data".
     */
    protected String getEmptyMessage() {
        return hasParamFields.isTrue()
            ? getApplication().getString(R.string.no_results_found)
            : getApplication().getString(R.string.no_data_found);
    }

    public DocumentMetadata getDocumentMetadata() {
        return repository2.getDocumentMetadata(documentId);
    }

    public String getDocumentName() {
        DocumentMetadata metadata = getDocumentMetadata();
        return metadata != null ? metadata.getName() : null;
    }

    /**
     * Returns null before openDocument; otherwise each call builds a new mapped LiveData that
     * exposes only each result's status.
     */
    LiveData<RequestStatus> getDocumentLiveData() {
        if (documentRequest != null) {
            LiveData<RequestResult<FullDocumentNetworkModel>> data = documentRequest
                .getLiveData();
            return Transformations.map(data, RequestResult::getRequestStatus);
        }
        return null;
    }

    public MutableLiveData<EmptyStateModel> getEmptyState() {
        return emptyState;
    }

    public LiveData<String> getTitleLiveData() {
        return title;
    }

    /**
     * The inherited progress event, driven by postProgress.
     */
    public BooleanLiveData getLoadingState() {
        return progressEvent;
    }

    public MutableLiveData<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    public LiveData<Boolean> getOnlineStatus() {
        return repository2.observeLoading();
    }

    public LiveData<Boolean> getErrorState() {
        return repository2.observeRefreshing();
    }

    public LiveData<String> getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return recordId;
    }

    public String getSourceId() {
        return tableName;
    }

    public String getModelTitle() {
        TemplateModel model = getTemplate2();
        return model != null ? model.getTitle() : null;
    }

    public MutableLiveData<String> getModelTitleLiveData() {
        return modelTitle;
    }

    public TriggerLiveData getActionState2() {
        return actionState;
    }

    public void openRedirection(Redirection redirection) {
        actionManager.performRedirection(redirection, getSourceId(), getLabel());
    }

    /**
     * Each call replaces the stored request and starts loading it.
     */
    public void loadFilters(String tableName) {
        filtersRequest = repository2.getFiltersRequest(tableName);
        filtersRequest.load(this::handleFilterResponse);
    }

    /**
     * tableName is set even when docId is empty and the method then returns. A document counts as
     * new when there is no request yet, the id differs, or the params differ by equals. With the
     * same id and equal params but a different contextId, the existing request is reused and
     * fetchDocument reads the new contextId.
     */
    public void openDocument(
        @Nullable String docId,
        @Nullable List<? extends ParamValue<?>> params,
        @Nullable String contextId,
        @Nullable String sourceId,
        boolean isSilently
    ) {

        this.tableName = sourceId != null ? sourceId : docId;

        if (TextUtils.isEmpty(docId)) {
            return;
        }

        boolean newDocument = documentRequest == null || !TextUtils.equals(documentId, docId)
            || !Objects.equals(documentParams, params);
        if (newDocument) {
            // Removed under the key it was observed with, before contextId changes.
            stopObservingTemplate();
        }
        this.contextId = contextId;
        // Makes onUploadFinished reload this document.
        loadOnResume = true;

        // The loading source is turned on only for silent opens.
        updateLoadingState(isSilently);

        DocumentMetadata metadata = repository2.getDocumentMetadata(docId);
        List paramFields = metadata != null ? metadata.getParamFields() : null;
        // Set before postInitialTitle because getEmptyMessage reads it.
        hasParamFields.setValue(ParamUtils.hasUserInput(paramFields));
        postInitialTitle();

        if (newDocument) {
            // Unsubscribes from the old document's update messages while documentId still holds
            // the old id.
            if (titleObserver != null) {
                repository2.removeUpdateMessageObserver(documentId, titleObserver);
            }
            documentId = docId;
            documentParams = params;

            // A new document gets a fresh request, so results from the previous one are not
            // reused.
            documentRequest = new ResourceLiveData<>(this::fetchDocument);
            if (autoLoad) {
                observeDocumentTemplate();
            }

            // Update messages for the document go to subtitle, not title.
            titleObserver = title -> subtitle.postValue(title);

            repository2.observeUpdateMessage(docId)
                .observeForever(titleObserver);
            // Runs after documentId and documentParams hold the new values that it passes on.
            updateActions();
        }
    }

    /**
     * Kept only as the fallback session context for initActionManager.
     */
    public void setParentDocument(@NonNull String docId, @Nullable List<? extends ParamValue<?>> params, @Nullable String contextId) {
        this.parentDocumentId = docId;
        this.parentParams = params;
        this.parentContextId = contextId;
    }

    @Override
    protected void onUploadFinished() {
        if (loadOnResume) {
            loadDocument();
        } else {
            onEmptyLoad();
        }
    }

    /**
     * Changes the key fields directly, without touching observers or building a request. The next
     * fetch of an existing request uses these values, and onUploadFinished will call onEmptyLoad
     * instead of loading.
     */
    public void openDocumentSilently(
        String docId,
        List<? extends ParamValue<?>> params,
        String contextId,
        String sourceId) {
        documentId = docId;
        documentParams = params;
        this.contextId = contextId;
        this.tableName = sourceId != null ? sourceId : docId;
        loadOnResume = false;
        updateLoadingState(false);
    }

    public MediatorLiveData<Boolean> getLoadingSource() {
        return loadingSource;
    }

    /**
     * Cancels the delayed indicator and nulls the handler, so a late load callback skips
     * removeCallbacks, then drops every forever-observer before the base cleanup.
     */
    @Override
    protected void onCleared() {
        if(handler != null && pendingLoad != null) {
            handler.removeCallbacks(pendingLoad);
        }
        handler = null;
        pendingLoad = null;
        unobserveAll();
        super.onCleared();
    }
}
