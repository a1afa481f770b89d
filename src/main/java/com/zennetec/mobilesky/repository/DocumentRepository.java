package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.DocumentKey;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.requestor.R;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.favorites.FetchFavoriteScreenContentAction;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.NoPermissionListItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.utils.Timestamped;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.ResourceLiveData;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Suppresses the ignored-result lint warning because many subscriptions here are fire-and-forget
 * and keep no Disposable: redirect prefetching, offline reloads in handleAlertResponse,
 * refreshed-item processing, refreshItem and loadGroupPage.
 */
@SuppressLint("CheckResult")
public class DocumentRepository {

    /**
     * Freshness window used by isCacheStale. For a key fetched at t=1000, a check at 1400 or 1500
     * is fresh (500 > 500 is false), and a check at 1501 is stale.
     */
    private static final Long cacheTtlMillis = 500L;

    private final ServiceNowSdk sdkContext;
    /**
     * isOffline() picks between the offline and remote path in fetchTemplate, getDocumentSingle,
     * refreshItem, executeWriteBack and fetchSgvGroup. In cacheDocument it also decides whether a
     * redirected document id is used.
     */
    private final OfflineModeController networkState;
    /**
     * Source of persisted documents for offline reads and for reloading affected documents after
     * an offline write-back.
     */
    private final Provider<OfflineSyncManager> offlineDocumentRepoProvider;
    /**
     * Every cache lookup and write builds its key through this factory, so a hit needs the same
     * id, parameters and request context to yield equal keys.
     */
    private final DocumentKeyFactory keyFactory;
    private final ParameterDocumentStore parameterDocumentStore;
    /**
     * Keyed by metadata id. cacheDocumentMetadata and cacheEmbeddedMetadata fill it, and
     * getDocumentMetadata reads it for prefetching and trace names.
     */
    private final Map<String, DocumentMetadata> documentMetadataCache = new HashMap<>();
    /**
     * Latest server filters per document id, written only after a successful filter request.
     */
    private final Map<String, ServerFilters> serverFiltersCache = new HashMap<>();
    /**
     * Posted true whenever a metadata list is cached and false by clearCaches.
     */
    private final BooleanLiveData loadingState = new BooleanLiveData();
    /**
     * Keyed by action id. getActionMetadata logs an error when an id is missing.
     */
    private final Map<String, ActionMetadataModel> actionMetadataCache = new HashMap<>();
    /**
     * documentCache is the only concurrent map here. applyRefreshedItem replaces values for
     * existing keys while it iterates this map, and completion callbacks also write to it. The
     * fetch time, template live data and update message maps are synchronized; the other maps
     * are plain HashMaps with no locking.
     */
    private final Map<DocumentKey, FullDocumentNetworkModel> documentCache = new ConcurrentHashMap<>();
    /**
     * Holds one LiveData per key, created lazily by observeTemplate. postTemplate posts cached
     * templates here and falls back to a key with the same document id when the exact key has no
     * entry.
     */
    private final Map<DocumentKey, MutableLiveData<TemplateModel>> templateLiveDataCache = Collections.synchronizedMap(new HashMap<>());
    /**
     * Read by postServerFilters, so filters reach only document ids that have an entry here.
     */
    private final Map<String, MutableLiveData<ServerFilters>> serverFiltersLiveData = new HashMap<>();
    /**
     * Latest update message per document id. cacheDocument and removeUpdateMessage remove it, and
     * applyAlertResponse sets it for every affected id.
     */
    private final Map<String, String> updateMessages = Collections.synchronizedMap(new HashMap<>());
    /**
     * LiveData per document id that carries the current entry of updateMessages. It is created and
     * seeded once by observeUpdateMessage.
     */
    private final Map<String, MutableLiveData<String>> updateMessageLiveData = Collections.synchronizedMap(new HashMap<>());
    /**
     * Maps an item id to one single-event LiveData per observeRefreshedItem call. notifyRefreshed
     * posts to every entry in the list.
     */
    private final Map<String, List<SingleEventLiveData<RefreshedItem>>> refreshedItemListeners = new HashMap<>();
    private final MediatorLiveData<Boolean> loadingLiveData = new MediatorLiveData<>();
    /**
     * Fires with a null value in place of applyAlertResponse when the executed write-back is a
     * favorite form screen.
     */
    private final SingleEventLiveData<Void> favoriteFormScreenEvent = new SingleEventLiveData<>();
    private final MediatorLiveData<Boolean> refreshingLiveData = new MediatorLiveData<>();
    private final Provider<AlpRepository> writeBackRepoProvider;
    private final Provider<EmptyStateCache> emptyStateProvider;
    /**
     * A set, so adding a model equal to one already held has no effect.
     */
    private final Set<UrlModel> urlModels = new HashSet<>();
    /**
     * Time of the last store per key, written by storeDocument. invalidateDocument removes entries
     * and isCacheStale compares them with cacheTtlMillis.
     */
    private final Map<DocumentKey, Long> lastFetchTimes = Collections.synchronizedMap(new HashMap<>());
    private final Provider<OfflineActionHandler> offlineWriteBackProvider;
    private final PerformanceTraceRecorder performanceTracker;
    private final FavoritesRepository favoritesManager;
    private final Resources resources;
    /**
     * Supplies the UiRulesProcessor whose processDocument and processItems run on documents and
     * groups before they are cached or merged.
     */
    private final Provider<UiRulesProcessor> sdkRequestProvider;

    /**
     * Only stores collaborators, then posts false so observeLoading starts with a value instead of
     * none.
     */
    public DocumentRepository(
        ServiceNowSdk sdkContext,
        OfflineModeController networkState,
        Provider<OfflineSyncManager> offlineDocumentRepoProvider,
        Provider<AlpRepository> writeBackRepoProvider,
        Provider<OfflineActionHandler> offlineWriteBackProvider,
        Provider<EmptyStateCache> emptyStateProvider,
        PerformanceTraceRecorder performanceTracker,
        FavoritesRepository favoritesManager,
        Resources resources,
        Provider<UiRulesProcessor> sdkRequestProvider,
        DocumentKeyFactory keyFactory,
        ParameterDocumentStore parameterDocumentStore
    ) {
        this.sdkContext = sdkContext;
        this.networkState = networkState;
        this.offlineDocumentRepoProvider = offlineDocumentRepoProvider;
        this.writeBackRepoProvider = writeBackRepoProvider;
        this.emptyStateProvider = emptyStateProvider;
        this.offlineWriteBackProvider = offlineWriteBackProvider;
        this.performanceTracker = performanceTracker;
        this.favoritesManager = favoritesManager;
        this.resources = resources;
        this.sdkRequestProvider = sdkRequestProvider;
        this.keyFactory = keyFactory;
        this.parameterDocumentStore = parameterDocumentStore;
        postLoading(false);
    }

    /**
     * Queues the action on the SDK context's offline scheduler instead of sending it. The
     * resulting pair goes through handleAlertResponse, so a returned document and the affected
     * cached documents are refreshed. Offline feeds are updated only after success. The
     * destination query parameters and timezone offset do not apply on this path.
     */
    private Single<AlertResponse> offlineWriteBack(String documentId, List<? extends ParamValue<?>> parameters, ActionMetadataModel actionMetadata, List<? extends ParamValue<?>> postParameters, String requestContext, ParameterData parameterData) {
        OfflineActionHandler offlineScheduler = sdkContext.getOfflineScheduler();
        // A missing scheduler becomes a failed Single, so callers receive it through onError and
        // not as a thrown exception.
        if (offlineScheduler == null) return Single.error(new Throwable("Unable to get offline write back action repo"));
        return offlineScheduler.queueAction(
            documentId,
            parameters,
            requestContext,
            actionMetadata,
            postParameters,
            parameterData
        ).map(this::handleAlertResponse).doAfterSuccess(response -> writeBackRepoProvider.get().updateOfflineFeeds());
    }

    /**
     * Posts the write-back using the action metadata id. Any document in the response is then run
     * through fetchDocumentForResponse, so applyAlertResponse later caches a processed model. The
     * write-back trace starts on subscribe, and doFinally records it on success, error or
     * disposal.
     */
    private Single<AlertResponse> restWriteBack(String documentId, List<? extends ParamValue<?>> parameters, ActionMetadataModel actionMetadata, List<? extends ParamValue<?>> postParameters, List<? extends ParamValue<?>> postQueryParameters, int timezoneOffset, String requestContext, ParameterData parameterData) {
        RestClient restClient = sdkContext.getPushRegistrar();
        if (restClient == null) return Single.error(new Throwable("Unable to get rest client"));
        return restClient.postWriteBack(
            documentId,
            parameters,
            actionMetadata.getId(),
            postParameters,
            postQueryParameters,
            timezoneOffset,
            requestContext,
            parameterData
        ).flatMap(this::fetchDocumentForResponse)
            .doOnSubscribe(d -> performanceTracker.trackMetadataBundle(TraceFactory.INSTANCE.createWriteBackActionTrace(actionMetadata.getId())))
            .doFinally(() -> performanceTracker.trackPerformanceTrace(PerformanceTrace.WriteBackAction.INSTANCE));
    }

    /**
     * For each redirection to a document whose metadata is cached, fetches that document on the io
     * scheduler. fetchDocumentRemote caches it through cacheDocument, and a fetched form screen's
     * own redirections are prefetched in turn. Errors are dropped by the empty consumer.
     */
    private void prefetchRedirections(List<Redirection> redirections) {
        if (redirections == null) return;

        for (Redirection redirection : redirections) {
            // Null entries and redirection types other than TO_DOCUMENT are skipped.
            if (redirection == null
                || redirection.getType() != Redirection.RedirectionType.TO_DOCUMENT) continue;

            // Without cached metadata for the destination there is no id or parameter source, so
            // the redirection is skipped and getDocumentMetadata logs an error.
            DocumentMetadata metadata = getDocumentMetadata(redirection.getDestinationDocumentId());
            if (metadata == null) continue;

            // The destination's parameters come from the redirection combined with the destination
            // metadata. The request context also comes from the redirection, and both shape the
            // cache key.
            fetchDocumentRemote(metadata.getId(), redirection.getParams(metadata), redirection.getRequestContext())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(model -> {
                    if (model != null && model.getContent() != null) {
                        prefetchTemplateRedirections(model.getContent().getTemplate());
                    }
                }, io.reactivex.internal.functions.Functions.emptyConsumer());
        }
    }

    /**
     * Only form screens are followed. A null template or any other template type triggers no
     * prefetch.
     */
    private void prefetchTemplateRedirections(TemplateModel template) {
        if (template instanceof FormScreenTemplateModel) {
            prefetchRedirections(getFormRedirections((FormScreenTemplateModel) template));
        }
    }

    /**
     * Both the item id and the view id must match. TextUtils.equals treats two nulls as equal, so
     * a null default id matches items whose id is null.
     */
    private boolean isMatchingItem(SGVItem i, String defaultItemId, String defaultViewId) {
        return TextUtils.equals(i.getId(), defaultItemId) && TextUtils.equals(i.getViewId(), defaultViewId);
    }

    /**
     * Registers metadata for embedded templates so later getDocumentMetadata calls can resolve
     * them. The two checks are independent, so a template matching both types has both lists
     * cached.
     */
    private void cacheEmbeddedMetadata(TemplateModel template) {
        if (template == null) return;
        if (template instanceof BaseTemplateModel)
            cacheDocumentMetadata(((BaseTemplateModel) template).getEmbeddedTemplateDocumentMetadata());
        if (template instanceof FormScreenTemplateModel)
            cacheDocumentMetadata(((FormScreenTemplateModel) template).getEmbeddedTemplatesDocumentMetadata());
    }

    /**
     * Does nothing when the provider returns null or the document has no empty-state list.
     */
    private void cacheEmptyStates(List<EmptyStateModel> emptyStates) {
        EmptyStateCache emptyStateCache = emptyStateProvider.get();
        if (emptyStateCache != null && emptyStates != null) {
            emptyStateCache.addEmptyStates(emptyStates);
        }
    }

    /**
     * Stamps the item's embedded form, or, if there is none, the template of its embedded full
     * document, with the request time. Templates that do not implement Timestamped are left
     * unchanged.
     */
    private void applyTimestamp(SGVItem item, long timestamp) {
        if (item == null) return;

        TemplateModel template = item.getEmbeddedForm();
        if (template == null) {
            template = item.getEmbeddedFullDocumentNetworkModel() != null 
                ? item.getEmbeddedFullDocumentNetworkModel().getTemplate() : null;
        }
        if (template instanceof Timestamped) {
            ((Timestamped) template).setTimestamp(timestamp);
        }
    }

    /**
     * The pair carries the response first and the ids of affected documents second. A returned
     * document is cached without parameters or context. Every other affected id that is already
     * cached under its bare key is then reloaded from offline storage on the io scheduler and
     * re-cached. The response itself is returned unchanged.
     */
    private AlertResponse handleAlertResponse(Pair<AlertResponse, List<String>> response) {
        AlertResponse alertResponse = response.first;
        List<String> alertDocs = response.second;

        FullDocumentNetworkModel model = alertResponse != null ? alertResponse.getDocument() : null;
        if (model != null) {
             timber.log.Timber.d("Updating Document cache for %s from AlertResponse", 
                model.getId()
             );
             cacheDocument(model, null, null);
        }
        if (alertDocs == null) {
            return alertResponse;
        }
        OfflineSyncManager offlineSyncManager = offlineDocumentRepoProvider.get();
        if (offlineSyncManager == null) return alertResponse;
        for (String id : alertDocs) {
            // Skips the id that was just cached from the response itself.
            if (model == null || !id.equals(model.getId())) {
                // The key has no parameters or context, so only the variant cached that way counts
                // as present. Documents cached only under parameters are not reloaded here.
                DocumentKey key = keyFactory.createDocumentKey(id, null, null);
                if (documentCache.containsKey(key)) {
                    offlineSyncManager.getDocument(id)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(refreshedModel -> {
                                timber.log.Timber.d("Updating Document cache for %s",
                                    id
                                );
                                cacheDocument(refreshedModel, null, null);
                            }, timber.log.Timber::e);
                } else {
                    timber.log.Timber.d("Document %s not already in cache; skipping",
                        id
                    );
                }
            }
        }
        return alertResponse;
    }

    /**
     * Posts the cached template to the LiveData for this key. If no LiveData exists for the exact
     * key, the first documentCache key with the same document id is used instead, so an observer
     * registered under one parameter set can still receive a template stored under another.
     */
    private void postTemplate(DocumentKey key) {

        MutableLiveData<TemplateModel> liveData = templateLiveDataCache.get(key);
        // if parameters are not found, try just doc id
        if (liveData == null) {
            // findKeyByDocumentId scans documentCache, not templateLiveDataCache, and returns
            // whichever matching key iteration reaches first.
            key = findKeyByDocumentId(key.getDocumentId());
            liveData = templateLiveDataCache.get(key);
        }


        if (liveData != null) {
            FullDocumentNetworkModel model = documentCache.get(key);
            // postValue hands the value to the main thread, so this can be called from io threads.
            // Several posts before delivery collapse to the last one.
            liveData.postValue(model.getTemplate());
        }
    }

    // convenience method
    private void postTemplateFor(String target, List<? extends ParamValue<?>> parameters, String requestContext) {
        // Rebuilds the key from the raw arguments, so postTemplate's document-id fallback applies
        // when the exact key has no LiveData.
        DocumentKey key = keyFactory.createDocumentKey(target, parameters, requestContext);
        postTemplate(key);
    }

    /**
     * updatePaginationResult is always applied to the target. Only when it returns true on a reset
     * are the target's items replaced with the fetched group's items.
     */
    private void mergePagination(SGVGroup<ListTemplateItem> fetchedGroup, SGVGroup<ListTemplateItem> target, boolean reset) {
        if (target.updatePaginationResult(fetchedGroup) && reset) {
            target.updateItems(fetchedGroup.getItems());
        }
    }

    private void postServerFilters(String documentId) {

        MutableLiveData<ServerFilters> liveData = serverFiltersLiveData.get(documentId);
        // Nothing is posted unless a LiveData was registered for this id.
        if (liveData != null)
            liveData.postValue(serverFiltersCache.get(documentId));
    }

    /**
     * The cache is written before the post, so the observer reads the new filters.
     */
    private void storeServerFilters(String documentId, ServerFilters serverFilters) {
        serverFiltersCache.put(documentId, serverFilters);
        postServerFilters(documentId);
    }

    private void postUpdateMessage(String documentId) {
        // Posts the current message, or null after removal, so observers see the message cleared.
        MutableLiveData<String> liveData = updateMessageLiveData.get(documentId);
        if (liveData != null)
            liveData.postValue(updateMessages.get(documentId));
    }

    /**
     * Validates its inputs, registers embedded metadata and pads empty list groups before
     * comparing, because both mutate the template. A template equal to the one already cached
     * under the key causes no write or post. A changed form screen is routed to the primary key
     * when another key for the same id exists. The fetch time is stamped at the end.
     */
    private void storeDocument(
        String documentId,
        List<? extends ParamValue<?>> parameters,
        String requestContext,
        FullDocumentNetworkModel model
    ) {
        if (model == null) {
            timber.log.Timber.e("Null network model");
            return;
        }
        if (documentId == null) {
            timber.log.Timber.e("Null documentId");
            return;
        }

        TemplateModel template = model.getTemplate();
        cacheEmbeddedMetadata(template);
        padNoPermissionItems(template);
        DocumentKey key = keyFactory.createDocumentKey(documentId, parameters, requestContext);
        FullDocumentNetworkModel last = documentCache.get(key);
        // Uses the templates' equals, so a refetch with identical content leaves the cache and
        // observers untouched and only renews the fetch time below.
        if (!Objects.equals(last == null ? null : last.getTemplate(), template)) {

            // any cached key for the same document id
            DocumentKey primaryKey = findKeyByDocumentId(documentId);

            // always put form screen model to primary location
            if (primaryKey != null && template instanceof FormScreenTemplateModel) {
                FullDocumentNetworkModel existing = documentCache.get(primaryKey); 
                // Example: document A is cached under K1, and a form screen arrives for key K2. If
                // K1 already holds an equal template, the model is stored under K2. Otherwise it
                // replaces K1's model, K1 is posted, and K2 stays uncached.
                if (Objects.equals(
                    existing != null ? existing.getTemplate() : null, 
                    template
                )) {
                    documentCache.put(key, model);
                } else {
                    documentCache.put(primaryKey, model);
                    postTemplate(primaryKey);
                    // Returns before the fetch time is recorded, so this key's staleness is not
                    // renewed on this path.
                    return;
                }
            } else {
                documentCache.put(key, model);
            }
            // Posting goes through the key factory again, so observers on a same-id key are
            // reached when this exact key has none.
            postTemplateFor(documentId, parameters, requestContext);
        }
        // Stamped even when the template was unchanged, so an identical refetch still resets the
        // staleness window.
        this.lastFetchTimes.put(key, System.currentTimeMillis());
    }

    /**
     * Collects every document id that should show the update message. It then caches a returned
     * document and prefetches its redirections, merges a refreshed item and adds the feed ids it
     * affects, and finally posts any update message to each collected id. notifyDataChanged runs
     * after each part that changed something.
     */
    private void applyAlertResponse(
        AlertResponse alertResponse,
        String documentId,
        List<? extends ParamValue<?>> parameters,
        String requestContext,
        String previousDocId,
        String previousAlpId,
        String masterItemId,
        String resolvedDocId,
        long requestTime,
        boolean isEmbedded
    ) {
        if (alertResponse == null) return;

        Set<String> documentIds = new HashSet<>();
        // A set, so an id passed in more than one role receives the message once.
        if (previousDocId != null) documentIds.add(previousDocId);
        if (documentId != null) documentIds.add(documentId);
        if (previousAlpId != null) documentIds.add(previousAlpId);
        if (resolvedDocId != null) documentIds.add(resolvedDocId);

        if (alertResponse.getDocument() != null) {

            TemplateModel model = alertResponse.getDocument().getContent().getTemplate();
            boolean isFormScreen = model instanceof FormScreenTemplateModel;
            // A form screen carries its own request context, which becomes part of its cache key.
            // Other templates keep the caller's context.
            String formScreenRequestContext = isFormScreen ?
                ((FormScreenTemplateModel) model).getRequestContext() :
                requestContext;

            // cacheDocument takes the id from the model, not from documentId, so the document may
            // land under a different id than the one the action targeted.
            cacheDocument(alertResponse.getDocument(), parameters, formScreenRequestContext);
            if (isFormScreen) {
                prefetchRedirections(getFormRedirections((FormScreenTemplateModel) model));
            } else if (model instanceof SGVTemplateModel) {
                // Finds the master item the action came from. Its embedded form, or the template
                // of its embedded full document, has its redirections prefetched.
                SGVItem item = ((SGVTemplateModel) model).findItem(masterItemId);
                if (item != null) {
                    TemplateModel embeddedModel = item.getEmbeddedForm();
                    if (embeddedModel == null)
                        embeddedModel = item.getEmbeddedFullDocumentNetworkModel() != null
                                ? item.getEmbeddedFullDocumentNetworkModel().getTemplate() : null;
                    prefetchTemplateRedirections(embeddedModel);
                }
            }
            notifyDataChanged();
        }
        if (alertResponse.getRefreshedItem() != null) {
            applyRefreshedItem(alertResponse.getRefreshedItem(), requestTime, isEmbedded);

            // Feed document ids reported for the refreshed item also receive the update message.
            documentIds.addAll(writeBackRepoProvider.get().updateFeedsForItem(alertResponse.getRefreshedItem()));
            notifyDataChanged();
        }

        String updateMessage = alertResponse.getUpdateMessage();

        // Collected ids are used only here, so with no message nothing is posted to them.
        if (!TextUtils.isEmpty(updateMessage)) {

            notifyDataChanged();
            for (String id : documentIds) {
                if (!TextUtils.isEmpty(id)) {
                    updateMessages.put(id, updateMessage);
                    postUpdateMessage(id);
                }
            }
        }
    }

    /**
     * Stamps the item with the request time and prefetches its embedded form's redirections. Every
     * cached variant whose document id matches is reprocessed through UiRulesProcessor, replaced
     * in the cache, updated with the item and re-posted if it is an SGV template. The item's
     * redirections are then prefetched, and listeners for its item id are notified.
     */
    private void applyRefreshedItem(RefreshedItem refreshedItem, long requestTime, boolean isEmbedded) {

        if (refreshedItem == null || TextUtils.isEmpty(refreshedItem.getDocumentId()))
            return;

        SGVItem item = refreshedItem.getItem();

        applyTimestamp(item, requestTime);
        if (item != null) {
            TemplateModel embeddedModel = item.getEmbeddedForm();
            if (embeddedModel == null)
                embeddedModel = item.getEmbeddedFullDocumentNetworkModel() != null
                        ? item.getEmbeddedFullDocumentNetworkModel().getTemplate() : null;
            prefetchTemplateRedirections(embeddedModel);
        }

        Set<Map.Entry<DocumentKey, FullDocumentNetworkModel>> entries = documentCache.entrySet();
        for (Map.Entry<DocumentKey, FullDocumentNetworkModel> entry : entries) {
            DocumentKey modelKey = entry.getKey();
            // Matches on document id alone, so every parameter and context variant of the document
            // is refreshed.
            if (TextUtils.equals(modelKey.getDocumentId(), refreshedItem.getDocumentId())) {
                FullDocumentNetworkModel model = entry.getValue();
                // Each matching variant is processed and re-put separately. Completion may come
                // after notifyRefreshed below has already posted.
                sdkRequestProvider.get().processDocument(model)
                    .subscribe(
                        refreshedModel -> {

                            // The processed model replaces the cached one even when its template
                            // is not SGV, but only SGV templates are merged and re-posted.
                            documentCache.put(modelKey, refreshedModel);
                            TemplateModel refreshedModelTemplate = refreshedModel.getTemplate();
                            if (refreshedModelTemplate instanceof SGVTemplateModel) {

                                SGVTemplateModel sgvModel = (SGVTemplateModel) refreshedModelTemplate;
                                sgvModel.updateItem(refreshedItem, isEmbedded);

                                // After the merge, a list item that was not removed is marked
                                // default.
                                if (refreshedItem.getItem() instanceof ListTemplateItem && !refreshedItem.isRemoved()) {
                                    ((ListTemplateItem) refreshedItem.getItem()).setDefault(true);
                                }

                                postTemplate(modelKey);
                            }
                        },
                        timber.log.Timber::e
                    );
            }
        }

        // Refresh any screens that are opened in an embedded mode
        List<Redirection> redirections = getRedirections(item);
        // regardless of whether loaded into memory cache
        prefetchRedirections(redirections);
        // Posts to listeners keyed by the item id, which is independent of the document id matched
        // above.
        notifyRefreshed(refreshedItem);
    }

    /**
     * Responses without a document pass through unchanged. Otherwise the document is processed and
     * written back into the same response object, so downstream code sees the processed model.
     */
    private Single<AlertResponse> fetchDocumentForResponse(AlertResponse response) {
        FullDocumentNetworkModel model = response.getDocument();
        if (model == null) {
            return Single.just(response);
        }
        return sdkRequestProvider.get().processDocument(model)
                .map(processedModel -> {
                    response.updateDocument(processedModel);
                    return response;
                });
    }

    /**
     * Hands the template's raw parameter documents to the store. For form screens, recurses into
     * each embedded template's document at any depth.
     */
    private void cacheParameterDocuments(FullDocumentNetworkModel model) {
        if (model == null) return;
        TemplateModel template = model.getTemplate();
        if (template == null) return;
        Map<String, JsonElement> parameterDocuments = template.getParameterDocuments();
        parameterDocumentStore.putRawDocuments(parameterDocuments);

        // Recursively process embedded templates to extract their parameter documents
        if (template instanceof FormScreenTemplateModel) {
            FormScreenTemplateModel formTemplate = (FormScreenTemplateModel) template;
            List<EmbeddedTemplate> embeddedTemplates = formTemplate.getEmbeddedTemplates();
            if (embeddedTemplates != null) {
                for (EmbeddedTemplate embeddedTemplate : embeddedTemplates) {
                    cacheParameterDocuments(embeddedTemplate.getDocument());
                }
            }
        }
    }

    /**
     * In a list template, each group that is empty and not the last one gets placeholderCount
     * NoPermissionListItem entries. For example, with a count of 3, groups [empty, filled,
     * empty-last] end up with 3 placeholders in the first group only. The count is 0 without a
     * property reader.
     */
    private void padNoPermissionItems(TemplateModel template) {
        if (template == null) return;
        if (template instanceof ListTemplateModel) {
            for (SGVGroup<ListTemplateItem> group : ((ListTemplateModel) template).getGroups()) {
                if (group == null || group.isLast() || !group.isEmpty()) continue;
                List<ListTemplateItem> items = new ArrayList<>();
                int count = sdkContext.getPropertyReader() != null 
                        ? sdkContext.getPropertyReader().getPlaceholderCount() : 0;
                for (int i = 0; i < count; i++) {
                    items.add(new NoPermissionListItem());
                }
                group.addItems(items);
            }
        }
    }

    /**
     * Linear scan over documentCache keys that returns the first key with this document id, or
     * null when the cache is empty or nothing matches.
     */
    private DocumentKey findKeyByDocumentId(String documentId) {
        if (documentCache.isEmpty()) return null;
        for (DocumentKey k : documentCache.keySet()) {
            if (k.getDocumentId().equals(documentId)) return k;
        }
        return null;
    }

    // make REST call; parse result server filters
    private Single<SGFilterResponse> fetchServerFilters(String documentId) {
        // On success the filters are stored and posted before the subscriber sees the response.
        // The request runs on io and results are delivered on the main thread. The trace is
        // recorded after delivery or failure.
        RestClient restClient =  sdkContext.getPushRegistrar();
        if (restClient == null) return Single.error(new Throwable("Unable to get rest client"));
        return restClient.postFilter(documentId)
            .doOnSuccess(sgFilterResponse -> {
                storeServerFilters(documentId, sgFilterResponse.getServerFilters());
            })
            .doOnError(RxUtils::logError)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(d -> performanceTracker.trackMetadataBundle(TraceFactory.INSTANCE.createBackendFilterRequestTrace(documentId)))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally(() -> performanceTracker.trackPerformanceTrace(PerformanceTrace.BackendFilterRequest.INSTANCE));
    }

    /**
     * Metadata is used only for the trace name and type, which are empty when it is missing, and
     * for the URL check. A URL template's OpenApplet trace is not finished here. On success the
     * model is cached under the given parameters and context.
     */
    private Single<FullDocumentNetworkModel> fetchDocumentRemote(String documentId, List<? extends ParamValue<?>> parameters, String requestContext) {
        DocumentMetadata metadata = getDocumentMetadata(documentId);
        boolean isUrl = metadata != null && metadata.getTemplateType() == TemplateType.URL;

        RestClient restClient =  sdkContext.getPushRegistrar();
        if (restClient == null) return Single.error(new Throwable("Unable to get rest client"));
        return restClient.postDocument(documentId, parameters, requestContext)
                .doOnError(RxUtils::logError)
                .doOnSuccess(networkModel -> cacheDocument(networkModel, parameters, requestContext))
                .doOnSubscribe(d -> {
                    String name = metadata != null ? metadata.getName() : "";
                    String type = metadata != null ? metadata.getType() : "";
                    performanceTracker.trackMetadataBundle(TraceFactory.INSTANCE.createOpenAppletTrace(name, documentId, type));
                })
                .doFinally(() -> {
                    if (!isUrl) performanceTracker.trackPerformanceTrace(PerformanceTrace.OpenApplet.INSTANCE);
                });
    }

    /**
     * Returns an empty list for null. A list item with a non-empty redirection action yields only
     * that redirection. Otherwise an embedded form screen yields its form redirections, and
     * failing that every non-null redirection among the item's embedded templates is collected.
     */
    private List<Redirection> getRedirections(CellsItem item) {

        List<Redirection> redirections = new ArrayList<>();

        if (item == null) return redirections;

        if (item instanceof ListTemplateItem) {
            ActionModel actionModel = ((ListTemplateItem) item).getActionModel();
            if (actionModel instanceof RedirectionActionModel && !actionModel.isEmpty()) {
                redirections.add(((RedirectionActionModel) actionModel).getRedirection());
                return redirections;
            }
        }

        if (item.getEmbeddedForm() instanceof FormScreenTemplateModel) {
            return getFormRedirections((FormScreenTemplateModel) item.getEmbeddedForm());

        } else if (item.getEmbeddedTemplates() != null) {
            for (EmbeddedTemplate embeddedAction : item.getEmbeddedTemplates()) {
                if (embeddedAction != null && embeddedAction.getRedirection() != null) {
                    redirections.add(embeddedAction.getRedirection());
                }
            }
        }

        return redirections;
    }

    /**
     * Yields nothing for null forms or forms with a segmented control. Otherwise it collects the
     * redirection of each embedded template that has a redirection but no template.
     */
    private List<Redirection> getFormRedirections(FormScreenTemplateModel form) {
        List<Redirection> redirections = new ArrayList<>();
        if (form != null && form.getSegmentedControl() == null && form.getEmbeddedTemplates() != null) {
            for (EmbeddedTemplate template : form.getEmbeddedTemplates()) {
                if (template != null && template.getRedirection() != null && template.getTemplate() == null) {
                    redirections.add(template.getRedirection());
                }
            }
        }

        return redirections;
    }

    /**
     * defer checks offline state and environment at subscription time, not when the Single is
     * built. Offline, or in the default environment, it returns an empty group with this id in the
     * END state instead of making a request.
     */
    private Single<SGVGroup<ListTemplateItem>> fetchSgvGroup(String groupId, String paginationContext, String documentId, List<ServerParamValue<?>> serverParameters, String requestContext, List<? extends ParamValue<?>> clientParameters) {

        return Single.defer(() -> {
            if (networkState.isOffline() || sdkContext.getEnvironmentOrDefault().isDefault()) {
                return Single.just(new SGVGroup<ListTemplateItem>(groupId, null, null, true, SGVGroup.GroupState.END, Collections.emptyList()));
            } else {
                RestClient restClient = sdkContext.getPushRegistrar();
                if (restClient == null) return Single.error(new Throwable("Unable to get rest client"));
                return restClient.postGroup(groupId, paginationContext, documentId, serverParameters, requestContext, clientParameters);
            }
        });
    }

    // post alert data to an observable exposed externally for this item
    private void notifyRefreshed(RefreshedItem refreshedItem) {

        // Refreshed items without an item id, or with no registered listeners, are ignored.
        if (refreshedItem == null || TextUtils.isEmpty(refreshedItem.getItemId()))
            return;

        List<SingleEventLiveData<RefreshedItem>> listeners = refreshedItemListeners.get(refreshedItem.getItemId());
        if (listeners == null)
            return;

        for (SingleEventLiveData<RefreshedItem> listener : listeners) {
            listener.postValue(refreshedItem);
        }
    }

    /**
     * Duplicates by equals are ignored because the backing collection is a set.
     */
    public void addUrlModel(UrlModel model) {
        urlModels.add(model);
    }

    public LiveData<Void> observeFavoriteFormScreen() {
        return favoriteFormScreenEvent;
    }

    /**
     * Cache the fetched document.
     * @param networkModel A {@link FullDocumentNetworkModel}
     */
    public void cacheDocument(FullDocumentNetworkModel networkModel, List<? extends ParamValue<?>> parameters, String requestContext) {
        // Models without a template are ignored entirely, so their pending update message is kept.
        if (networkModel == null || networkModel.getTemplate() == null) return;

        cacheEmptyStates(networkModel.getContent().getEmptyStates());
        cacheParameterDocuments(networkModel);

        // Picks the cache id: offline with a redirected id set, the redirected id is used.
        // Otherwise the model id is used, and if that is null the template id. For example,
        // offline with id "A" and redirected id "B", the document is stored as "B".
        String documentId = (networkState.isOffline() && networkModel.getRedirectedDocumentId() != null)
                ? networkModel.getRedirectedDocumentId()
                : (networkModel.getId() != null) ? networkModel.getId() : networkModel.getContent().getTemplate().getId();

        storeDocument(documentId, parameters, requestContext, networkModel);

        // clear any pending update message for this document
        updateMessages.remove(documentId);
        // Posts null so observers drop the cleared message.
        postUpdateMessage(documentId);
    }

    /**
     * Refresh the item with the given itemId.
     * @param itemId
     */
    public void refreshItem(String itemId) {
        // Without a RestClient the method returns immediately, whether online or offline.
        RestClient restClient =  sdkContext.getPushRegistrar();
        if (restClient == null) return;

        Single<RefreshedItem> refreshSingle;
        if (networkState.isOffline()) {
            OfflineActionHandler handler = offlineWriteBackProvider.get();
            if (handler == null) return;
            // fromCallable defers the synchronous offline refresh until subscription, so it runs
            // on the io scheduler below.
            refreshSingle = Single.fromCallable(() -> handler.refreshItem(itemId, null));
        } else {
            refreshSingle = restClient.refreshItem(itemId);
        }

        // Holds the subscription time written by doOnSubscribe, which applyRefreshedItem uses as
        // the request timestamp. The refresh is applied as not embedded.
        AtomicLong timeStamp = new AtomicLong();
        refreshSingle
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(d -> timeStamp.set(System.currentTimeMillis()))
            .subscribe(refreshedItem -> applyRefreshedItem(refreshedItem, timeStamp.get(), false), timber.log.Timber::e);
    }

    /**
     * Expose an observable for data sync alert messages.
     * @param itemId
     * @return a {@link LiveData} of the {@link RefreshedItem}
     */
    public LiveData<RefreshedItem> observeRefreshedItem(String itemId) {

        // Each call creates and appends a new single-event LiveData, so multiple observers of one
        // item id each get their own.
        List<SingleEventLiveData<RefreshedItem>> listeners = refreshedItemListeners.get(itemId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            refreshedItemListeners.put(itemId, listeners);
        }
        SingleEventLiveData<RefreshedItem> singleEventLiveData = new SingleEventLiveData<>();
        listeners.add(singleEventLiveData);
        return singleEventLiveData;
    }

    /**
     * Fetch the template for a document with the given documentId.
     * @param documentId
     */
    public Maybe<TemplateModel> fetchTemplate(String documentId, List<ParamValue<?>> parameters, String requestContext) {
        // Offline, the template is read from persistence and cached. Online, only the memory cache
        // is consulted and no request is made.
        if (networkState.isOffline()) return fetchTemplateOffline(documentId, parameters, requestContext);
        // A missing key makes the callable return null, so the Maybe completes empty instead of
        // emitting.
        return Maybe.fromCallable(() -> documentCache.get(keyFactory.createDocumentKey(documentId, parameters, requestContext)))
                .map(FullDocumentNetworkModel::getTemplate);
    }

    public void removeTemplateObserver(String documentId, List<? extends ParamValue<?>> parameters, String requestContext, Observer<TemplateModel> observer) {
        if (observer == null) return;
        // Only the LiveData for the exact key is affected. The document-id fallback used when
        // posting does not apply here.
        DocumentKey key = keyFactory.createDocumentKey(documentId, parameters, requestContext);
        MutableLiveData<TemplateModel> liveData = templateLiveDataCache.get(key);
        if (liveData != null) liveData.removeObserver(observer);
    }

    public boolean containsUrlModel(UrlModel urlModel) {
        // Linear equals scan over the set.
        for (UrlModel model : urlModels) {
            if (model.equals(urlModel)) return true;
        }
        return false;
    }

    public void removeUpdateMessageObserver(String documentId, Observer<String> observer) {
        if (observer == null) return;
        MutableLiveData<String> liveData = updateMessageLiveData.get(documentId);
        if (liveData != null) liveData.removeObserver(observer);
    }

    void cacheActionMetadata(ActionMetadataModel actionMetadata) {
        // Null metadata and metadata with an empty id are ignored. A later entry with the same id
        // replaces the earlier one.
        if (actionMetadata != null && !TextUtils.isEmpty(actionMetadata.getId())) {
            actionMetadataCache.put(actionMetadata.getId(), actionMetadata);
        }
    }

    void cacheActionMetadataList(List<ActionMetadataModel> actionMetadataList) {
        if (actionMetadataList != null) {
            for (ActionMetadataModel actionMetadata : actionMetadataList) {
                cacheActionMetadata(actionMetadata);
            }
        }
    }

    /**
     * Stores every entry with a non-empty id, then posts true to loadingState even if no entry
     * qualified. A null list posts nothing.
     */
    void cacheDocumentMetadata(List<DocumentMetadata> metadataList) {
        if (metadataList == null) return;

        for (DocumentMetadata metadata : metadataList) {
            if (metadata != null && !TextUtils.isEmpty(metadata.getId())) {
                documentMetadataCache.put(metadata.getId(), metadata);
            }
        }

        loadingState.postValue(true);
    }

    public void notifyDataChanged()  {
        // Posts loading true, asks AlpRepository to mark all of its content for refresh, then
        // posts refreshing true.
        postLoading(true);
        writeBackRepoProvider.get().markAllForRefresh();
        postRefreshing(true);
    }

    public void postLoading(Boolean loading) {
        loadingLiveData.postValue(loading);
    }

    public void postRefreshing(Boolean refreshing) {
        refreshingLiveData.postValue(refreshing);
    }

    /**
     * Marks every cached variant of the document, under any parameters or context, as stale, so
     * the next load fetches it again.
     */
    public void invalidateDocument(String documentId) {
        // Removes only fetch times. The cached models and LiveData stay, so observers keep the
        // last template while isCacheStale now reports true for every variant of this document.
        lastFetchTimes.keySet().removeIf(key -> TextUtils.equals(key.getDocumentId(), documentId));
    }

    public boolean isCacheStale(String documentId, List<? extends ParamValue<?>> parameters, String requestContext) {
        DocumentKey key = keyFactory.createDocumentKey(documentId, parameters, requestContext);
        Long last = lastFetchTimes.get(key);
        // A key never stored, or one removed by invalidateDocument, counts as stale.
        return last == null || System.currentTimeMillis() - last > cacheTtlMillis;
    }

    public Single<FullDocumentNetworkModel> refreshDocumentModel(FullDocumentNetworkModel networkModel) {
        // Processes without caching. The caller decides whether to store the result.
        return sdkRequestProvider.get().processDocument(networkModel);
    }

    public void loadGroupIfNeeded(SGVGroup group, String documentId, List parameters,
                                  String requestContext, Disposable disposable) throws Exception {
        // When setLoading succeeds, the template is re-posted so observers see the group's loading
        // state before the page arrives. The disposable argument is not used.
        if (group.setLoading()) {
            postTemplateFor(documentId, parameters, requestContext);
        }
    }

    public void clearCaches() {
        // Clears the shown caches and posts false to loadingState. Existing template LiveData is
        // dropped from the map, so later observeTemplate calls create new instances.
        urlModels.clear();
        documentCache.clear();
        templateLiveDataCache.clear();
        documentMetadataCache.clear();
        loadingState.postValue(false);
        actionMetadataCache.clear();
    }

    public void clearUrlModels() {
        this.urlModels.clear();
    }

    /**
     * Fetch a favorite together with its document; the document is cached and the favorite's model is returned.
     * @param favoriteId The ID of the favorite.
     * @param requestContext The request context.
     * @return A single Observable that emits the fetched FullDocumentNetworkModel
     */
    public Single<FullDocumentNetworkModel> createFavorite(String favoriteId, String documentId, List<? extends ParamValue<?>> parameters, String requestContext) {
        // zip subscribes to both requests. If either fails, the combined Single fails, and nothing
        // is cached and last-used is not updated.
        timber.log.Timber.d("Favorites Flow: createFavoriteSingle was called.");

        // Get the REST client
        RestClient restClient = sdkContext.getPushRegistrar();
        if (restClient == null) return Single.error(new Throwable("Unable to get rest client"));

        // Fetch the favorite metadata and the document concurrently.
        return Single.zip(
                restClient.navigateFavorite(favoriteId),
                restClient.postDocument(documentId, parameters, requestContext),
                Pair::new)
            .doOnSuccess(pair -> {
                // The document is cached under the caller's parameters and context, and the
                // favorite's last-used mark is updated, before only the first element of the pair
                // is emitted.
                cacheDocument(pair.second, parameters, requestContext);
                favoritesManager.updateLastUsed(favoriteId);
            })
            .map(pair -> pair.first)
            .doOnError(RxUtils::logError)
            .doOnSubscribe(d -> performanceTracker.trackMetadataBundle(TraceFactory.INSTANCE.createFavoriteAppLaunchTrace(favoriteId)))
            .doFinally(() -> performanceTracker.trackPerformanceTrace(FetchFavoriteScreenContentAction.INSTANCE));
    }

    /**
     * In list, master-details, map and calendar templates, marks as default exactly the item whose
     * id and view id match, clearing all others. For example, items a and b with view v and
     * default b/v end up as a false and b true. Other template types are left unchanged.
     */
    public void setDefaultItems(String documentId, List<? extends ParamValue<?>> parameters, String requestContext, String defaultItemId, String defaultViewId) {

        DocumentKey key = keyFactory.createDocumentKey(documentId, parameters, requestContext);
        FullDocumentNetworkModel model = documentCache.get(key);
        // Does nothing unless this exact key is cached with a template.
        if (model == null || model.getTemplate() == null) return;

        TemplateModel template = model.getTemplate();
        switch (template.getType()) {
            case LIST:
            case MASTER_DETAILS:
                for (ListTemplateItem i : ((ListTemplateModel) template).getItems())
                    i.setDefault(isMatchingItem(i, defaultItemId, defaultViewId));
                break;
            case MAP:
                for (ListTemplateItem i : ((MapTemplateModel) template).getItems())
                    i.setDefault(isMatchingItem(i, defaultItemId, defaultViewId));
                break;
            case CALENDAR:
                for (SGVItem i : ((CalendarTemplateModel) template).getItems())
                    i.setDefault(isMatchingItem(i, defaultItemId, defaultViewId));
                break;
            default:
                break;
        }

        // simply cache the updated model
        storeDocument(documentId, parameters, requestContext, model);
    }

    /**
     * Retrieve the action metadata associated with a particular action id
     * @param actionId The id of the action.
     * @return ActionMetadataModel if found, else null
     */
    public ActionMetadataModel getActionMetadata(String actionId) {

        // An empty id returns null without logging. A missing id logs an error and returns null.
        if (TextUtils.isEmpty(actionId)) return null;
        ActionMetadataModel actionMetadata = actionMetadataCache.get(actionId);
        if (actionMetadata == null)
            timber.log.Timber.e("Tried to fetch a action metadata that doesn't exist. ActionId %s", actionId);

        return actionMetadata;
    }

    /**
     * Observe the template of the document associated with a certain documentId.
     * @param documentId
     * @param parameters
     * @param requestContext
     */
    public LiveData<TemplateModel> observeTemplate(String documentId, List<? extends ParamValue<?>> parameters, String requestContext){
        // Reuses the LiveData for an equal key, creating it on first use. If the document is
        // already cached, its template is posted so a new observer gets it right away. Otherwise
        // the LiveData stays empty until storeDocument or postTemplate fills it.
        DocumentKey key = keyFactory.createDocumentKey(documentId, parameters, requestContext);
        MutableLiveData<TemplateModel> liveData = templateLiveDataCache.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            templateLiveDataCache.put(key, liveData);
        }

        // post current value if possible
        FullDocumentNetworkModel model = documentCache.get(key);
        if (model == null || model.getTemplate() == null)
            return liveData;

        liveData.postValue(model.getTemplate());
        return liveData;
    }

    public BooleanLiveData getLoadingState() {
        return this.loadingState;
    }

    public DocumentMetadata getDocumentMetadata(String documentId) {
        // Empty ids return null without logging. A missing id logs an error and returns null.
        if (TextUtils.isEmpty(documentId))
            return null;
        DocumentMetadata metadata = documentMetadataCache.get(documentId);
        if (metadata == null) {
            timber.log.Timber.e("Tried to fetch a document metadata that doesn't exist. DocumentId %s", documentId);
        }
        return metadata;
    }

    public ResourceLiveData<FullDocumentNetworkModel> getDocumentRequest(String documentId, List<? extends ParamValue<?>> parameters, String requestContext) {
        // Passes a supplier, so a new Single is built each time ResourceLiveData invokes it.
        return new ResourceLiveData<>(() -> getDocumentSingle(documentId, parameters, requestContext));
    }

    public Single<FullDocumentNetworkModel> getDocumentSingle(String documentId, List<? extends ParamValue<?>> parameters, String requestContext) {
        timber.log.Timber.d("Favorites Flow: getDocumentRequestSingle was called.");
        if (networkState.isOffline()) {
            // Offline, an empty result from storage makes toSingle fail. That failure, like any
            // storage error, is replaced by a DocumentRequestException with a localized message
            // before being logged. A found document is cached under the caller's key.
            return offlineDocumentRepoProvider.get().getDocument(documentId)
                    .toSingle()
                    .onErrorResumeNext(ex -> {
                        String errorString = resources.getString(R.string.error_offline_document_request);
                        return Single.error(new DocumentRequestException(errorString));
                    })
                    .doOnError(ex -> timber.log.Timber.e("Unable to fetch document %s", documentId))
                    .doOnSuccess(networkModel -> cacheDocument(networkModel, parameters, requestContext));
        } else return fetchDocumentRemote(documentId, parameters, requestContext);
    }

    public ResourceLiveData<SGFilterResponse> getFiltersRequest(String documentId) {
        // Wraps fetchServerFilters in a supplier, so filters are stored and posted as a side
        // effect of the request.
        return new ResourceLiveData<>(() -> fetchServerFilters(documentId));
    }

    /**
     * Pages the target group inside the cached SGV template. A reset requires the group to exist
     * and not be loading, and it clears state and items and requests from the start. A non-reset
     * call also requires the group to be loadable and continues from its pagination context. The
     * fetched group is processed with the template's item views, merged, re-cached and posted.
     */
    public void loadGroupPage(String target, String documentId, List<? extends ParamValue<?>> params, List<ServerParamValue<?>> serverParams, String requestContext, List<? extends ParamValue<?>> clientParams, boolean reset) {
        DocumentKey key = keyFactory.createDocumentKey(documentId, params, requestContext);
        FullDocumentNetworkModel model = documentCache.get(key);
        if (model == null || model.getContent().getTemplate() == null) return;

        TemplateModel template = model.getContent().getTemplate();
        if (!(template instanceof SGVTemplateModel))
            return;

        SGVTemplateModel listModel = (SGVTemplateModel) template;
        // The template's item views are captured now and passed to processItems for the fetched
        // group.
        List<com.zennetec.sdk.rest.models.sgv.ItemView> children = listModel.getItemViews();
        SGVGroup group = listModel.findGroup(target);

        if (reset && (group == null || group.isLoading())) {
            return;
        }

        if (!reset && (group == null || group.isLoading() || !group.isLoadable())) {
            return;
        }

        // Read before resetState, and only sent when not resetting.
        String paginationContext = group.getPaginationContextString();
        if (reset) {
            group.resetState();
            group.updateItems(new ArrayList<>());
        }
        // Window size falls back to 0 when no property reader is available.
        group.setPaginationWindowSize(sdkContext.getPropertyReader() != null ? sdkContext.getPropertyReader().getPaginationWindowSize() : 0);

        final UiRulesProcessor uiRulesProcessor = sdkRequestProvider.get();
        // A reset also drops the request context, and empty client parameters are sent as null.
        fetchSgvGroup(
            target,
            reset ? null : paginationContext,
            documentId,
            serverParams,
            reset ? null : requestContext,
            (clientParams == null || clientParams.isEmpty()) ? null : clientParams
        )
        // Update the loading state of the group before continuing
        .doOnSubscribe(disposable -> loadGroupIfNeeded(group, documentId, params, requestContext, disposable))
        .map(fetchedGroup -> Arrays.asList(new SGVGroup[]{fetchedGroup}))
        .flatMap(data -> uiRulesProcessor.processItems(children, data))
        .map(data -> data.get(0))
        .doOnSuccess(fetchedGroup -> mergePagination(fetchedGroup, group, reset))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .ignoreElement()
        .subscribe(() -> {
            // Re-puts the same model, whose group was changed in place, then posts it for
            // observers.
            documentCache.put(key, model);
            postTemplateFor(documentId, params, requestContext);
        }, error -> {
            // On failure the group is given a null pagination result, and observers are re-posted
            // only when that call returns true.
            if (group.updatePaginationResult(null)) {
                postTemplateFor(documentId, params, requestContext);
            }
            RxUtils.logError(error);
        });
    }

    /**
     * The destination document id, if present, replaces documentId for the REST call and joins the
     * ids that receive the update message. The offline path keeps the original documentId. The
     * request time is recorded at subscription. On success, a favorite form screen only fires its
     * event, and every other action goes through applyAlertResponse.
     */
    public Single<AlertResponse> executeWriteBack(String documentId, List<? extends ParamValue<?>> parameters, String requestContext, int timezoneOffset, ActionManager.WriteBackAction action) {
        AtomicLong requestTime = new AtomicLong();
        // The action must carry a redirection, because its destination is read without a null
        // check.
        Redirection.Destination destination = action.getRedirection().getDestination();
        // Example: documentId "A" with destination "B" posts to "B" over REST, and an update
        // message later goes to both "A" and "B".
        String resolvedDocId = (destination != null && destination.getDocumentId() != null) ? destination.getDocumentId() : documentId;
        Single<AlertResponse> observable = (networkState.isOffline())
                ? offlineWriteBack(documentId, parameters, action.getActionMetadata(), action.getParams(), action.getRequestContext(), action.getParameterData())
                : restWriteBack(resolvedDocId, parameters, action.getActionMetadata(), action.getParams(), action.getDestinationDocParams(), timezoneOffset, action.getRequestContext(), action.getParameterData());
        return observable.doOnSubscribe(t -> requestTime.set(System.currentTimeMillis()))
            .doOnSuccess(alertResponse -> {
                if (action.isFavoriteFormScreen()) {
                    favoriteFormScreenEvent.postValue(null);
                } else {
                    applyAlertResponse(alertResponse, documentId, parameters, requestContext, action.getPreviousDocumentId(), action.getPreviousAlpId(), action.getMasterItemId(), resolvedDocId, requestTime.get(), action.isEmbedded());
                }
            });
    }

    public LiveData<Boolean> observeLoading() {
        return loadingLiveData;
    }

    void removeUpdateMessage(String documentId) {
        // Posts null so observers drop the message.
        updateMessages.remove(documentId);
        postUpdateMessage(documentId);
    }

    public LiveData<Boolean> observeRefreshing() {
        return refreshingLiveData;
    }

    public LiveData<String> observeUpdateMessage(String documentId) {

        // The first call creates the LiveData and seeds it with the current message, which may be
        // null. Later calls return the same instance without reposting.
        MutableLiveData<String> liveData = updateMessageLiveData.get(documentId);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            liveData.postValue(updateMessages.get(documentId));
            updateMessageLiveData.put(documentId, liveData);
        }
        return liveData;
    }

    // get document from persistence
    // return template model, not the full document
    public Maybe<TemplateModel> fetchTemplateOffline(String documentId, List<? extends ParamValue<?>> parameters, String requestContext) {
        // Completes empty when the document is not persisted. Otherwise it caches the document
        // under the caller's parameters and context and emits only its template.
        return offlineDocumentRepoProvider.get().getDocument(documentId)
                .doOnSuccess(stubNetworkModel -> cacheDocument(stubNetworkModel, parameters, requestContext))
                .map(stubNetworkModel -> stubNetworkModel.getContent().getTemplate());
    }

    /**
     * Thrown into getDocumentSingle's offline error path with a localized message. The constructor
     * is package-private, so only code in this package can create it.
     */
    public static class DocumentRequestException extends Exception {
        DocumentRequestException(String message) {
            super(message);
        }
    }
}
