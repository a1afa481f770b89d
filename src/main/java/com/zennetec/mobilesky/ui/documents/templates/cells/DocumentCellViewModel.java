/*
 * Drives a document or template shown as embedded cells on top of DocumentViewModel. It can open a
 * linked document by id or load a template model it was given. It exposes a content state that is
 * the inverse of progress and a boolean flag set at open time. When a load comes back empty and a
 * refresh id was supplied, it marks loading and asks the repository to refresh that item.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

import java.util.List;

public class DocumentCellViewModel extends DocumentViewModel {
    /**
     * Set only by openTemplate. While non-null, every empty load raises loadingFlag and calls
     * repository2.refreshItem with it.
     */
    private String refreshId;
    private MutableLiveData<Boolean> flagLiveData = new MutableLiveData();
    /**
     * Starts true. postProgress stores the inverse of its argument, so postProgress(true) posts
     * false and postProgress(false) posts true.
     */
    private final BooleanLiveData contentState = new BooleanLiveData(true);
    private String sourceId;
    /**
     * Only stored and returned here, through setWriteBackRequest and getWriteBackRequest.
     */
    private WriteBackRequest writeBackRequest;

    DocumentCellViewModel(Application application, DocumentRepository documentRepository, ServiceNowSdk sdkSession, OfflineModeController offlineModeController, UrlHandler urlHandler, javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<AppProperties> propertiesProvider, ChartReportRepository chartReportRepository, javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider) {
        super(application, documentRepository, sdkSession, offlineModeController, urlHandler, analyticsTrackerProvider, propertiesProvider, chartReportRepository, null, emptyStateCacheProvider);
    }

    @Override
    protected void onEmptyLoad() {
        super.onEmptyLoad();
        // The superclass handling runs first, then the refresh, which only happens when the model
        // was opened through openTemplate with a refresh id.
        if (refreshId != null) {
            loadingFlag.setValue(true);
            repository2.refreshItem(refreshId);
        }
    }

    @Override
    public void executeAction(ActionModel actionModel) {
        // Passes both getSourceId() and the sourceId field. The field is set only by
        // openLinkedDocument, so it stays null after openTemplate.
        actionManager.launchActionWithSource(actionModel, null, getSourceId(), getLabel(), sourceId);
    }

    @Override
    protected void postProgress(boolean inProgress) {
        super.postProgress(inProgress);
        // Uses postValue, so it may run off the main thread. The new value arrives on the main
        // thread later, and a read straight after may still see the old one.
        contentState.postValue(!inProgress);
    }

    /**
     * Returns the same instance as getHasMore, once as mutable and once as read-only.
     */
    public MutableLiveData<Boolean> getFlagLiveData() {
        return this.flagLiveData;
    }

    /**
     * True while the cells are loading.
     */
    public LiveData<Boolean> getLoading() {
        return loadingFlag;
    }

    /**
     * True once the document has cells to show; progressEvent reports an empty document.
     */
    public LiveData<Boolean> getState() {
        return contentState;
    }

    /**
     * The flag given to openLinkedDocument or openTemplate: true when a parent header already shows
     * the title.
     */
    public LiveData<Boolean> getHasMore() {
        return flagLiveData;
    }

    WriteBackRequest getWriteBackRequest() {
        return writeBackRequest;
    }

    void openLinkedDocument(String documentId, String parentId, List<? extends ParamValue<?>> params, String templateId, String recordId, String label, String sourceId, boolean flag) {
        // Opens through openDocument with false as its last argument, then records the flag,
        // parent, label and source id.
        super.openDocument(documentId, params, templateId, recordId, false);
        setFlag(flag);
        setParentDocument(parentId, parentParams, null);
        setLabel(label);
        this.sourceId = sourceId;
    }

    void openTemplate(TemplateModel templateModel, String parentId, List<? extends ParamValue<?>> params, String templateId, String refreshId, String recordId, String label, boolean flag) {
        // Opens silently with no document id. refreshId is stored before loadTemplate runs, so it
        // is already in place if the load ends empty.
        super.openDocumentSilently(null, params, templateId, recordId);
        this.refreshId = refreshId;
        setFlag(flag);
        setParentDocument(parentId, params, templateId);
        setLabel(label);
        loadTemplate(templateModel);
    }

    public void setFlag(boolean flag) {
        // Uses setValue, so it must be called on the main thread, and observers see the value
        // immediately.
        flagLiveData.setValue(flag);
    }

    void setWriteBackRequest(WriteBackRequest writeBackRequest) {
        this.writeBackRequest = writeBackRequest;
    }
}
