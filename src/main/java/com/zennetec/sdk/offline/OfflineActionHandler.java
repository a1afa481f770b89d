/*
 * Queues write-back actions while offline and mirrors their effect on the local cache. queueAction
 * builds the request body and stores it as a NOT_SYNCED outbox item. It then runs the action's
 * script over every pending document and every ALP feed, saves each rewritten JSON, and returns a
 * queued-warning AlertResponse with the ids that were saved. The response document and refreshed
 * item are read from the cache only after those saves. Other methods manage the outbox through the
 * DAO and hand syncing and removal to the uploader.
 */
package com.zennetec.sdk.offline;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.R;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionDao;
import com.zennetec.sdk.offline.db.entity.OfflineAlpFeedEntity;
import com.zennetec.sdk.offline.db.entity.OfflineDocumentEntity;
import com.zennetec.sdk.offline.db.entity.WriteBackOutboxItem;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.utils.LoggerRegistry;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.functions.Function;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class OfflineActionHandler {
    private OfflineSyncManager offlineSyncManager;
    private WriteBackScriptRunner scriptRunner;
    private OfflineWriteBackActionDao actionDao;
    private WriteBackBodyBuilder bodyBuilder;
    private OfflineWriteBackUploader uploader;
    private Resources resources;
    private Gson gson;

    public OfflineActionHandler(OfflineSyncManager offlineSyncManager, WriteBackScriptRunner scriptRunner, OfflineWriteBackActionDao actionDao, WriteBackBodyBuilder bodyBuilder, OfflineWriteBackUploader uploader, Resources resources, Gson gson) {
        this.offlineSyncManager = offlineSyncManager;
        this.scriptRunner = scriptRunner;
        this.actionDao = actionDao;
        this.bodyBuilder = bodyBuilder;
        this.uploader = uploader;
        this.resources = resources;
        this.gson = gson;
    }

    /**
     * When the script reports "unchanged", the Maybe is empty and the document drops out of the
     * caller's id list. When the script fails, the original entity is emitted, so its id is still
     * saved and reported.
     */
    private Maybe<OfflineDocumentEntity> writeBackDocument(PostWriteBackActionBody body, final OfflineDocumentEntity offlineDocument, ActionMetadataModel model) {
        final String fileId = offlineDocument.getId();
        return scriptRunner.runWriteBack(model, offlineDocument.getDocumentJson(), body).map(new AttachmentStatusFunction(offlineDocument)).onErrorResumeNext(error -> {
            Timber.e((Throwable) error, "Error executing script. Returning original document model for doc %s.", fileId);
            return Maybe.just(offlineDocument);
        });
    }

    private Maybe<OfflineAlpFeedEntity> writeBackAlp(PostWriteBackActionBody body, final OfflineAlpFeedEntity feed, ActionMetadataModel model) {
        // Same rules as writeBackDocument, applied to an ALP feed: an unchanged result skips the
        // feed, and a script error keeps the original.
        return scriptRunner.runWriteBack(model, feed.getFeedJson(), body).map(new EntityKeyFunction(feed)).onErrorResumeNext(error -> {
            Timber.e(error, "Error executing script. Returning original ALP feed.");
            return Maybe.just(feed);
        });
    }

    /**
     * Turns the document context JSON into string pairs. For example,
     * {"RefreshContext":{"RecordId":"r1"}} gives {RecordId=r1}. A null context gives null through
     * Gson. Only failures while converting to the map are caught and return null; the first parse
     * sits outside the try, so its syntax errors reach the caller.
     */
    private Map<String, String> parseRefreshContext(String context) {
        Type typ = new TypeToken<Map<String, String>>() {
        }.getType();
        JsonObject je = gson.fromJson(context, JsonObject.class);
        JsonElement refreshElement = null;
        if (je != null) {
            refreshElement = je.get("RefreshContext");
        }
        try {
            // Falls back to the whole document context when it has no "RefreshContext" entry
            JsonElement ele = refreshElement != null ? refreshElement : je;
            return gson.fromJson(ele, typ);
        } catch (JsonSyntaxException e) {
            LoggerRegistry.logThrowable(e, "Failure parsing documentContext");
            return null;
        }
    }

    private CellsItem findCell(String itemStreamSegmentId, String recordId, FullDocumentNetworkModel documentModel) {
        return documentModel.getItemFromScreen(itemStreamSegmentId, recordId);
    }

    /**
     * A null context means there is no refresh target, so no document lookup is done.
     */
    private RefreshedItem getRefreshedItem(String documentContext, String docId) {
        if (documentContext == null) {
            return null;
        }
        return refreshItem(documentContext, docId);
    }

    private RefreshedItem createRefreshedItem(String itemStreamSegmentId, String recordId, String docId, CellsItem cell, boolean innerRefresh) {
        return new RefreshedItem(recordId, itemStreamSegmentId, docId, cell, innerRefresh);
    }

    /**
     * Sets the JSON on the given entity itself and returns that same instance rather than a new
     * one.
     */
    static OfflineDocumentEntity withDocumentJson(OfflineDocumentEntity offlineDocument, String json) throws Exception {
        offlineDocument.setDocumentJson(json);
        return offlineDocument;
    }

    /**
     * Same in-place update as withDocumentJson, applied to an ALP feed's JSON.
     */
    static OfflineAlpFeedEntity withFeedJson(OfflineAlpFeedEntity feed, String json) throws Exception {
        feed.setFeedJson(json);
        return feed;
    }

    /**
     * Nothing runs until the returned Single is subscribed. Any failure in building the body,
     * rewriting entities or reading the response document fails the Single, except a missing
     * response document, which is handled below.
     */
    public Single<Pair<AlertResponse, List<String>>> queueAction(String resultRefreshDocumentId, List<? extends ParamValue<?>> paramValues, String documentContext, ActionMetadataModel actionMetadata, List<? extends ParamValue<?>> extraParamValues, ParameterData parameterData) {
        String actionId = actionMetadata.getId();
        String actionName = actionMetadata.getName();
        // Deferred so the body builder is called at subscription. With parameterData, the
        // parameter-data body uses the result-refresh document id. Without it, the other builder
        // gets a null first argument plus the extra parameter values.
        Single bodySingle = Single.defer(() -> {
            if (parameterData != null) {
                return bodyBuilder.buildParameterDataBody(resultRefreshDocumentId, paramValues, parameterData, actionId, documentContext);
            }
            return bodyBuilder.buildMadridBody(null, paramValues, actionId, extraParamValues, documentContext);
        });
        // Stores the action as not yet synced
        io.reactivex.functions.Consumer storeAction = (io.reactivex.functions.Consumer<PostWriteBackActionBody>) body -> Completable.fromAction(() -> {
            // Completable.fromAction with no scheduler runs during subscribe, so the outbox row is
            // written before any document is processed. An insert error is only logged and does
            // not stop the chain.
            WriteBackOutboxItem item = WriteBackOutboxItem.create(body, new Date(), SyncStatus.NOT_SYNCED, actionName);
            actionDao.insert(item);
        }).subscribe(() -> {
        }, RxUtils::logError);
        // Each document is rewritten by the action script and saved with updateDocument before its
        // id is emitted. The ids are collected into one list for AttachmentListMerger.
        Function applyToDocuments = (Function<PostWriteBackActionBody, Single>) body -> offlineSyncManager.getPendingDocuments()
                .flatMapMaybe(document -> writeBackDocument(body, document, actionMetadata))
                .flatMapSingle(document -> offlineSyncManager.updateFeedRecord(document.getId(), document.getDocumentJson()).andThen(Single.just(document.getId())))
                .toList();
        // Feeds whose script returns "unchanged" are left out. Each saved feed contributes its id,
        // and toList emits an empty list when there are none.
        Function applyToAlpFeeds = (Function<PostWriteBackActionBody, Single>) body -> offlineSyncManager.getAlpFeeds()
                .flatMapMaybe(feed -> writeBackAlp(body, feed, actionMetadata))
                .flatMapSingle(feed -> offlineSyncManager.updateAlpFeed(feed).andThen(Single.just(feed.getId())))
                .toList();
        // Runs in the final map, after both id lists are complete, so getDocument sees the
        // rewritten document. A missing document is logged and sent as null rather than failing
        // the action.
        Callable buildResponse = () -> {
            FullDocumentNetworkModel documentModel;
            try {
                documentModel = (FullDocumentNetworkModel) offlineSyncManager.getDocument(resultRefreshDocumentId).blockingGet();
            } catch (NoSuchElementException error) {
                Timber.e("Unable to find document using resultRefreshDocumentId: %s", resultRefreshDocumentId);
                documentModel = null;
            }
            // One warning alert with an empty title and the offline_action_queued string as its
            // message.
            AlertModel alert = new AlertModel("", resources.getString(R.string.offline_action_queued), AlertModel.AlertType.warning);
            List<AlertModel> alerts = new ArrayList<>();
            alerts.add(alert);
            RefreshedItem refreshedItem = getRefreshedItem(documentContext, resultRefreshDocumentId);
            return new AlertResponse(alerts, documentModel, refreshedItem);
        };
        // Pairs the alert response with the id list merged by AttachmentListMerger.
        Function toResult = (Function<List, Pair>) updatedIds -> new Pair<>(buildResponse.call(), updatedIds);
        // Order matters: the body is stored first, then documents and ALP feeds are rewritten and
        // their id lists combined, and only then is the response built.
        return bodySingle.doOnSuccess(storeAction).flatMap(body -> Single.zip((SingleSource) applyToDocuments.apply(body), (SingleSource) applyToAlpFeeds.apply(body), AttachmentListMerger.INSTANCE)).map(toResult);
    }

    public Completable getWriteBackQueue() {
        // Syncing of queued actions is delegated wholly to the uploader.
        return uploader.sync();
    }

    /**
     * Finds the cell to refresh from the context's RecordId, ItemStreamSegmentId and optional
     * ParentScreenId. A missing RecordId or ItemStreamSegmentId, or a null document id, gives
     * null.
     */
    public RefreshedItem refreshItem(String documentContext, String docId) {
        Map<String, String> refreshContext = parseRefreshContext(documentContext);
        if (refreshContext == null) {
            return null;
        }
        String recordId = refreshContext.get("RecordId");
        String itemStreamSegmentId = refreshContext.get("ItemStreamSegmentId");
        String parentScreenId = refreshContext.get("ParentScreenId");
        // With a parent screen, that document is looked up first and the given one is the fallback
        String targetDocId;
        // Example: ParentScreenId "p" with docId "d" looks up "p" first. If "p" is found, the item
        // names "p"; otherwise "d" is tried and, if found, the item names "d". Without a parent,
        // only "d" is looked up.
        if (parentScreenId == null) {
            targetDocId = null;
        } else {
            targetDocId = docId;
            docId = parentScreenId;
        }
        if (docId == null || recordId == null || itemStreamSegmentId == null) {
            return null;
        }
        FullDocumentNetworkModel documentModel;
        try {
            documentModel = (FullDocumentNetworkModel) offlineSyncManager.getDocument(docId).blockingGet();
        } catch (Exception error) {
            // Any lookup error, including an empty result, is logged at verbose level and treated
            // as a missing document.
            Timber.v("Offline document with id " + docId + " does not exist");
            documentModel = null;
        }
        if (documentModel == null && targetDocId != null) {
            try {
                documentModel = (FullDocumentNetworkModel) offlineSyncManager.getDocument(targetDocId).blockingGet();
            } catch (Exception error) {
                Timber.v("Offline document with id " + targetDocId + " does not exist; returning null RefreshedItem");
            }
        } else {
            // Reached when the first lookup succeeded or there was no fallback id, so the item
            // names the document that was looked up first.
            targetDocId = docId;
        }
        if (documentModel == null) {
            return null;
        }
        // The item built here is never marked as an inner refresh.
        return createRefreshedItem(itemStreamSegmentId, recordId, targetDocId, findCell(itemStreamSegmentId, recordId, documentModel), false);
    }

    @SuppressLint({"CheckResult"})
    public void clearWriteBackActions() {
        // Runs on the io scheduler and returns at once. Completion is only logged, so callers
        // cannot wait for the outbox to be empty.
        Completable.fromAction(() -> actionDao.clearAll()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(() -> Timber.v("Successfully cleared write back actions"), Timber::e);
    }

    public void removeAction(int pos) {
        // Removal by list position is handled entirely by the uploader.
        uploader.removeItem(pos);
    }

    public Single<Integer> getPendingCount() {
        return actionDao.countAll();
    }

    public LiveData<List<WriteBackOutboxItem>> getPendingActions() {
        return actionDao.observeAll();
    }

    /**
     * Returns the first list as it is and ignores the second.
     */
    static List keepFirstList(List first, List second) throws Exception {
        return first;
    }
}
