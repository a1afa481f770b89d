/*
 * Keeps a device-side copy of server data for offline use and reports its progress as a sync
 * state. A full load, started by loadCache, purges stale rows and saves the application list. It
 * then gets a result token and streams the cache file through a token-driven JSON parser. The
 * parser writes documents, feeds and the user client straight to the database (feeds and user
 * client only outside restricted environments) and gathers entities, scripts, times and
 * attachments into an OfflinePayload. Attachments are downloaded next and pending rows finalized.
 * An incremental fetch reuses the parser on a delta requested with the stored result id and
 * timestamp, and is refused while a full load (cacheLoading) or another delta
 * (incrementalInProgress) runs; every state change goes through setSyncState, which posts it to
 * LiveData.
 */
package com.zennetec.sdk.offline;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArraySet;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.entity.OfflineAlpFeedEntity;
import com.zennetec.sdk.offline.db.entity.OfflineApplicationListEntity;
import com.zennetec.sdk.offline.db.entity.OfflineDocumentEntity;
import com.zennetec.sdk.offline.db.entity.OfflineUserClientEntity;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.rest.responces.EntityStoreObject;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.utils.Clock;
import com.zennetec.sdk.utils.functions.Action;
import com.zennetec.sdk.utils.functions.ItemActionListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.HttpException;

@SuppressWarnings("unchecked")
public class OfflineSyncManager {

    /**
     * Sentinel for "no reminder time". It is compared against the stored refresh-needed date and
     * returned by computeNextReminderTime; those comparisons unbox it to a plain long.
     */
    public static final Long NO_TIME = -1L;
    /**
     * The last published state, or null when nothing is published. setSyncState compares it by
     * reference, not by equals.
     */
    private OfflineSyncState syncState = null;
    /**
     * Set by fetchIncrementalPayload before the request starts. Every exit path of the fetch and
     * of handleIncrementalPayload sets it back to false.
     */
    private boolean incrementalInProgress;
    private RestClient apiService;
    private OfflineDatabase database;
    private Gson gson;
    private ServiceNowSdk session;
    private AppProperties properties;
    /**
     * Starts from the stored cache date and is replaced by device time in saveCachedTimes after
     * each full payload.
     */
    private Date lastSyncTime;
    /**
     * Starts from the stored expiration date and is replaced by the payload's ExpirationDate on a
     * full load.
     */
    private Date serverTime;
    /**
     * Only assigned in saveCachedTimes, so it stays null until the first full payload in this
     * instance.
     */
    private Date refreshTime;
    private OfflineCachePreferences offlinePreferences;
    private ScheduleLookup scheduleStore;
    private OfflineSyncScheduler offlineRefresher;
    private Clock clock;
    private ScriptEnvironmentManager scriptsClient;

    /**
     * True from the start of loadCache until the chain finishes, fails, is disposed or
     * cancelCacheLoad runs. While it is true, incremental fetches are refused.
     */
    private boolean cacheLoading;
    /**
     * Handle to the running full load. cancelCacheLoad disposes it, and loadCache calls that
     * first, so at most one load chain is kept here.
     */
    private Disposable loadDisposable;
    private Context context;
    private RefreshSchedule cacheManager;

    private OfflineEntityRepository payloadStore;
    private OfflineScriptEvaluator scriptStore;
    private OfflineAttachmentStore attachmentStore;
    private EntityPlaceholderReplacer offlineStore;
    private OfflinePreferences deviceInfo;
    private RefreshCacheScheduler alarmScheduler;
    private Provider<AppseeAnalyticsTracker> analyticsProvider;


    private UiRulesProcessor documentLoader;


    /**
     * postValue lets any thread publish, but LiveData hands observers only the latest value posted
     * before the main thread runs. Quick successive states such as Loading then LoadingAttachments
     * may therefore reach observers as the last one only.
     */
    private MutableLiveData<OfflineSyncState> syncStateLiveData;

    /**
     * Stores the collaborators, then restores the cached dates and the offline script environment
     * from storage before any download. isOfflineAvailable runs a DAO query on the calling thread.
     */
    public OfflineSyncManager(RestClient apiService, OfflineDatabase database,
                              OfflineCachePreferences offlinePreferences,
                              Gson gson, OfflineAttachmentStore attachmentStore,
                              OfflineScriptEvaluator scriptStore, RefreshSchedule cacheManager,
                              ScriptEnvironmentManager scriptsClient,
                              Context context, ServiceNowSdk session, OfflinePreferences deviceInfo,
                              ScheduleLookup scheduleStore, Clock clock, OfflineEntityRepository payloadStore, EntityPlaceholderReplacer offlineStore,
                              RefreshCacheScheduler alarmScheduler, AppProperties properties,
                              Provider<AppseeAnalyticsTracker> analyticsProvider, UiRulesProcessor documentLoader,
                              OfflineSyncScheduler offlineRefresher) {
        syncStateLiveData = new MutableLiveData<>();
        this.apiService = apiService;
        this.database = database;
        this.offlinePreferences = offlinePreferences;
        this.gson = gson;
        this.attachmentStore = attachmentStore;
        this.scriptStore = scriptStore;
        this.cacheManager = cacheManager;
        this.scriptsClient = scriptsClient;
        // Only the application context is kept, because this object outlives any single screen and
        // passes the context on to job scheduling.
        this.context = context.getApplicationContext();
        this.session = session;
        this.deviceInfo = deviceInfo;
        this.scheduleStore = scheduleStore;
        this.clock = clock;
        this.payloadStore = payloadStore;
        this.offlineStore = offlineStore;
        this.alarmScheduler = alarmScheduler;
        this.properties = properties;
        this.analyticsProvider = analyticsProvider;
        this.documentLoader = documentLoader;
        this.offlineRefresher = offlineRefresher;
        lastSyncTime = this.offlinePreferences.getCacheDate();
        serverTime = this.offlinePreferences.getCacheExpirationDate();
        // Seeds the "offline" script environment from what was saved by the last load, so scripts
        // work without a new download.
        scriptsClient.resetEnvironment("offline", scriptStore.loadOfflineData());
        // Matches the registration done after a successful loadCache. A restart with a complete
        // cache and sync enabled resumes the background refresher.
        if (isOfflineAvailable() && properties.isOfflineSyncEnabled()) {
            offlineRefresher.register();
        }
    }
    
    /**
     * Publishes Success only when documents exist and the full download was marked complete.
     * Otherwise the current state is left untouched.
     */
    private void publishReadyState() {
        if (isOfflineAvailable()) {
            setSyncState(new Success());
        }
    }

    /**
     * Always schedules an asynchronous purge of stale rows first. A null throwable resets the
     * state to null, meaning a plain cancel, while a real error becomes Failure.
     */
    private void setErrorState(Throwable throwable) {
        clearPendingData();
        if (throwable != null) {
            setSyncState(new Failure(throwable));
        } else {
            setSyncState(null);
        }
    }

    /**
     * Returns the Id string, replaced by redirectedDocumentId when that is also a string. For
     * example {"Id":"a","redirectedDocumentId":"b"} gives "b", and {"Id":5} gives null. A null
     * result makes the caller skip the document.
     */
    private String getDocumentId(JsonElement documentElement) {
        if (!documentElement.isJsonObject()) {
            return null;
        }
        JsonObject docObject = (JsonObject) documentElement;

        JsonElement id = docObject.get("Id");
        if (id != null && id.isJsonPrimitive()
                && ((JsonPrimitive) id).isString()) {
            String docId = id.getAsString();
            JsonElement redirect = docObject.get("redirectedDocumentId");
            if (redirect != null && redirect.isJsonPrimitive()
                    && ((JsonPrimitive) redirect).isString()) {
                docId = redirect.getAsString();
            }
            return docId;
        }
        // did not find document id
        return null;
    }

    /**
     * Walks the body token by token instead of building one tree. Arrays and objects are opened
     * and closed in place, and each property name goes to readPayloadField, which must consume
     * that property's whole value. Several top-level objects can each add fields to the same
     * payload.
     */
    private OfflinePayload parseOfflinePayload(final ResponseBody body, CancellationCheck cancellationCheck) throws Exception {
        OfflinePayload payload = new OfflinePayload();
        InputStreamReader streamReader = null;
        JsonToken token = null;
        // A plain Exception rather than an IOException, so the catch below neither logs nor
        // rethrows it. It leaves through the throws clause, and the finally block still closes the
        // reader.
        Exception cancelError = new Exception("Download canceled!");
        JsonReader reader = null;
        try {
            streamReader = new InputStreamReader(body.byteStream(), StandardCharsets.UTF_8);
            reader = new JsonReader(streamReader);
            loop:
            while (true) {
                token = reader.peek();
                switch (token) {
                    case BEGIN_ARRAY:
                        reader.beginArray();
                        break;
                    case END_ARRAY:
                        reader.endArray();
                        break;
                    case BEGIN_OBJECT:
                        reader.beginObject();
                        break;
                    case END_OBJECT:
                        reader.endObject();
                        break;
                    case NAME:
                        final String propName = reader.nextName();
                        readPayloadField(propName, reader, payload);
                        break;
                    case NULL:
                        reader.nextNull();
                        break;
                    case END_DOCUMENT:
                        break loop;
                }
                // check for cancellation after each token
                if (cancellationCheck != null && cancellationCheck.get()) {
                    throw cancelError;
                }
            }
        } catch (IOException e) {
            timber.log.Timber.e("Exception parsing payload");
            timber.log.Timber.e(e);
            throw e;
        } finally {
            // Closing the JsonReader also closes the InputStreamReader and, with it, the body's
            // byte stream. A failure to close is logged and does not replace the payload or the
            // original error.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    timber.log.Timber.e("IOException thrown when trying to close offline reader");
                }
            }
        }
        return payload;
    }

    /**
     * Runs on the io thread that delivered the response. It parses with a check that never
     * cancels, then commits the delta in a fixed order: result id, entities, attachments,
     * placeholder replacement, pending ids, and last the timestamp.
     */
    private void handleIncrementalPayload(ResponseBody body) throws Exception {
        OfflinePayload payload;
        try {
            payload = parseOfflinePayload(body,() -> false);
        } catch (Exception e) {
            // A body that cannot be read to the end is not committed, and the request timestamp is
            // kept, so the next fetch asks for the same changes again.
            timber.log.Timber.e(e, "error reading incremental payload");
            setSyncState(new IncrementalFailure());
            incrementalInProgress = false;
            return;
        }
        // Unlike the full load, an absent or empty ResultId keeps the stored one, so later deltas
        // still go to the same result.
        if (!TextUtils.isEmpty(payload.resultId)) {
            offlinePreferences.setCacheResultId(payload.resultId);
        }
        // Entities must be added before replaceEntityPlaceholders below, which resolves
        // placeholders from what payloadStore holds.
        payloadStore.addEntities(payload.entityStore);

        if (payload.attachments != null) {
            // Downloaded as not user-initiated, so saveAttachments publishes Success after the
            // last attachment. An attachment error is only logged and does not stop the commit.
            Throwable throwable = saveAttachments(payload.attachments, false,() -> false);
            if (throwable != null) {
                timber.log.Timber.e(throwable);
            }
        }
        try {
            offlineStore.replaceEntityPlaceholders();

            // Given the document and feed ids collected while parsing. The timestamp is saved only
            // after this and the replacement succeed, so a failure here leaves the old timestamp
            // and the same window is requested again.
            database.updatePendingIds(payload.feedIds, payload.documentIds);
            if (payload.timestamp != null) {
                timber.log.Timber.d("saved incremental payload timestamp: %s", payload.timestamp);
                offlinePreferences.setIncrementalLastRequestTimestamp(payload.timestamp);
            }
            // Empties the payload's collections and payloadStore once they are persisted. The next
            // delta then starts from nothing.
            payload.feedIds.clear();
            payload.documentIds.clear();
            if (payload.entityStore != null) {
                payload.entityStore.clear();
            }
            if (payload.attachments != null) {
                payload.attachments.clear();
            }
            payloadStore.clear();
            setSyncState(new Success());
        } catch (Exception e) {
            timber.log.Timber.e("error persisting incremental payload");
            timber.log.Timber.e(e);
        } finally {
            // The flag is reset here for failures inside the try block; a parse error resets it
            // where the payload is read.
            incrementalInProgress = false;
            timber.log.Timber.d("incremental fetch completed");
        }
    }

    /**
     * Each case reads exactly the value that follows the name, so the reader stays positioned for
     * the next token in parseOfflinePayload. The number fields use nextLong, which throws if the
     * value is not numeric and aborts the whole parse.
     */
    private void readPayloadField(String propName, JsonReader reader, OfflinePayload payload) throws IOException {
        JsonElement jsonElement;
        switch (propName) {
            case "Timestamp":
                payload.timestamp = reader.nextLong();
                break;
            case "ResultId":
                payload.resultId = reader.nextString();
                break;
            case "RefreshTimestamp":
                payload.refreshTimestamp = reader.nextLong();
                break;
            case "ExpirationDate":
                payload.expirationDate = reader.nextLong();
                break;

            // Documents are saved as they are read, keyed by the id from getDocumentId. Set.add
            // returning false skips a repeated id, so if two elements resolve to "x", only the
            // first is written.
            case "Documents":
                reader.beginArray();
                while (reader.hasNext()) {
                    jsonElement = gson.fromJson(reader, JsonElement.class);
                    String id = getDocumentId(jsonElement);
                    if (id != null && payload.documentIds.add(id)) {
                        saveDocument(jsonElement, id);
                    }
                }
                reader.endArray();
                break;
            // A later SharedScripts property replaces an earlier one instead of adding to it.
            case "SharedScripts":
                final Type stringListType = new TypeToken<List<String>>() {
                }.getType();

                payload.sharedScripts = gson.fromJson(reader, stringListType);
                break;
            // As with scripts, the last Attachment list in the body wins.
            case "Attachment": {
                Type listType = new TypeToken<List<AttachmentActivityModel>>() {
                }.getType();
                payload.attachments = gson.fromJson(reader, listType);
                break;
            }

            case "UserClient":
                jsonElement = gson.fromJson(reader, JsonElement.class);
                // saveUserClient throws IOException on a null element, which ends the parse and
                // fails the caller's load.
                saveUserClient(jsonElement);
                break;

            // Feeds is an object whose keys are feed ids. Repeated keys are deduplicated the same
            // way as documents.
            case "Feeds":
                reader.beginObject();
                while (reader.hasNext()) {
                    String id = reader.nextName();
                    jsonElement = gson.fromJson(reader, JsonElement.class);
                    if (id != null && payload.feedIds.add(id)) {
                        saveAlpFeed(id, jsonElement);
                    }
                }
                reader.endObject();
                break;

            case "EntityStore":


                // Repeated EntityStore properties are merged, and later keys overwrite earlier
                // ones. For example, {"a":X} then {"a":Y,"b":Z} leaves a=Y and b=Z.
                if (payload.entityStore == null || payload.entityStore.isEmpty()) {
                    payload.entityStore = gson.fromJson(reader, new TypeToken<Map<String, EntityStoreObject>>() {
                    }.getType());
                } else {
                    // Combine entity store objects that already exist
                    Map<String, EntityStoreObject> newEntities = gson.fromJson(reader, new TypeToken<Map<String, EntityStoreObject>>() {
                    }.getType());
                    for (String s : newEntities.keySet()) {
                        payload.entityStore.put(s, newEntities.get(s));
                    }
                }
                break;

            default:
                timber.log.Timber.w("Unknown property in offline payload: %s", propName);
                // skipValue consumes the whole value, nested objects included, so an unknown
                // property cannot leave its inner names for the main loop to misread.
                reader.skipValue();
                break;
        }
    }

    /**
     * The action runs only when subscribed. It posts Loading, parses, then stores the result id,
     * entities, scripts (blocking until evaluated) and cache times, and schedules a reminder.
     * Attachments come last, and their download error is logged rather than failing the
     * completable.
     */
    private io.reactivex.Completable createCacheSaveCompletable(ResponseBody body, boolean userInitiated,CancellationCheck cancellationCheck) {
        return io.reactivex.Completable.fromAction(() -> {
            setSyncState(new Loading(userInitiated));

            OfflinePayload payload = parseOfflinePayload(body, cancellationCheck);

            // Written unconditionally, so a full payload without ResultId clears the stored id.
            offlinePreferences.setCacheResultId(payload.resultId);
            payloadStore.addEntities(payload.entityStore);

            if (payload.sharedScripts != null) {
                saveScripts(payload.sharedScripts);
            }

            // expirationDate must be present: saveCachedTimes unboxes it to build a Date.
            saveCachedTimes(payload.expirationDate, payload.refreshTimestamp);
            scheduleReminder(true);

            if (payload.attachments != null) {
                attachmentStore.removeOldAttachments(payload.attachments);
                Throwable throwable = saveAttachments(payload.attachments, userInitiated, cancellationCheck);
                if (throwable != null) {
                    timber.log.Timber.e(throwable);
                }
            }
        });

    }

    /**
     * The changed value itself is ignored. The scheduling flag is read again from properties, and
     * a disabled flag simply cancels the job.
     */
    private void onSettingsChanged(AppProperties.PropertyValue propertyValue) {
        scheduleReminder(properties.isSchedulingEnabled());
    }

    /**
     * Stored as the element's JSON text with the flag set to true. Reads in this class pass false.
     */
    private void saveAlpFeed(String id, JsonElement entity) {
        if (session.getEnvironmentOrDefault().isRestricted()) {
            // do not persist ALP feeds for restricted environments
            return;
        }
        database.getOfflineDao().insertFeed(new OfflineAlpFeedEntity(id, entity.toString(),true));
    }

    /**
     * The whole list is kept as one JSON row with id 0. Each save replaces the same entry through
     * the DAO insert, and an empty list is stored as "[]".
     */
    private void saveApplications(List<ApplicationModel> applications) {
        timber.log.Timber.d("Saving application list {size:%d}", applications.size());
        String json = gson.toJson(applications);
        database.getOfflineDao().insertApplicationList(new OfflineApplicationListEntity(0L, json, true));
    }

    /**
     * HTTP 409 Conflict. downloadCacheAttachments treats it as "try again later" instead of as a
     * failure.
     */
    private boolean isConflictError(Throwable downloadError) {
        return downloadError instanceof HttpException
                && ((HttpException) downloadError).code() == 409;
    }

    /**
     * Wraps one model in a list so the single-attachment path reuses saveAttachments. A null model
     * means there is nothing to do and no error.
     */
    private Throwable saveAttachment(AttachmentActivityModel activityModel, boolean userInitiated,CancellationCheck cancellationCheck) {
         if (activityModel == null)
            return null;
        List<AttachmentActivityModel> attachments = new ArrayList<>();
        attachments.add(activityModel);
        return saveAttachments(attachments, userInitiated,cancellationCheck);
    }

    /**
     * Blocks the calling thread and returns the error instead of throwing it; null means success.
     * The store emits pairs compared as (index, total). For example, with a total of 3, indexes 0
     * and 1 post LoadingAttachments and index 2 posts Success, unless the download is
     * user-initiated.
     */
    private Throwable saveAttachments(List<AttachmentActivityModel> attachments, boolean userInitiated,CancellationCheck cancellationCheck) {
        // cancellationCheck is called unconditionally here, so callers must pass a non-null check.
        // A check that is already true returns null without downloading.
        if (attachments == null || cancellationCheck.get()) {
            return null;
        }
        timber.log.Timber.d("Saving %d offline attachments", attachments.size());
        return attachmentStore.downloadAttachments(attachments)
                .concatMapCompletable((message) -> {
                    if (!cancellationCheck.get()) {
                        if (!userInitiated && (message.first == message.second - 1)) {
                            // Force ready state for non-user-initiated downloads after the last attachment
                            return io.reactivex.Completable.fromAction(() -> setSyncState(new Success()));
                        }
                        return io.reactivex.Completable.fromAction(() -> {
                            setSyncState(new LoadingAttachments(message.first, message.second,userInitiated));
                        });
                    }
                    // A cancellation noticed mid-stream ends the concatenation with this error,
                    // which becomes the method's return value.
                    return io.reactivex.Completable.error(new Exception("Download chain stopped"));

                })
                .blockingGet();
    }

    /**
     * lastSyncTime is device time from new Date(), not the injected Clock. The three dates are
     * then stored together, and the refresh interval goes back to its default.
     */
    private void saveCachedTimes(Long expirationTime, Long refreshTimestamp) {
        timber.log.Timber.d("Saving cached times");
        lastSyncTime = new Date();
        serverTime = new Date(expirationTime);
        // RefreshTimestamp is optional in the payload. Without it, refreshTime is stored as null.
        refreshTime = refreshTimestamp != null ? new Date(refreshTimestamp) : null  ;
        offlinePreferences.setCacheDates(lastSyncTime, serverTime, refreshTime);
        cacheManager.resetToDefaultInterval();
    }
    
    /**
     * Saves the payload, turns a cancellation into an error, posts Loading again and then removes
     * attachments no longer referenced.
     */
    private io.reactivex.Completable createCacheDownload(ResponseBody body, boolean userInitiated,CancellationCheck cancellationCheck) {
        return createCacheSaveCompletable(body, userInitiated,cancellationCheck)
                .doOnComplete(() -> {
                    // A cancelled download ends here as an error instead of publishing
                    // Loading again.
                    if (cancellationCheck.get()) {
                        throw new Exception("Download chain stopped");
                    }
                    setSyncState(new Loading(userInitiated));
                })
                .andThen(attachmentStore.removeUnreferencedAttachments());
    }

    /**
     * Stores the document's JSON text unchanged under its resolved id, with the flag set to true.
     */
    private void saveDocument(JsonElement jsonElement, String id) {
        timber.log.Timber.d("Inserting document %s to db", id);
        database.getOfflineDao().insertDocument(new OfflineDocumentEntity(id, jsonElement.toString(),true));
    }

    private void saveScripts(List<String> scripts) {
        if (scripts == null) {
            return;
        }
        timber.log.Timber.d("Saving %d offline scripts", scripts.size());
        // Blocks until every script has been evaluated, so the cache times saved next are not
        // recorded before the scripts are in place.
        scriptStore.evaluateAll(scripts).blockingAwait();
    }

    /**
     * Skips restricted environments before the null check, so a null user client fails the parse
     * only outside them.
     */
    private void saveUserClient(JsonElement jsonElement) throws IOException {
        if (session.getEnvironmentOrDefault().isRestricted()){
            // do not persist user client for restricted environments
            return;
        }
        if (jsonElement == null) {
            throw new IOException("Null user client!");
        }
        database.getOfflineDao().insertUserClient(new OfflineUserClientEntity(0L, jsonElement.toString(),true));
    }

    private void setSyncState(OfflineSyncState syncState) {
        timber.log.Timber.v("Setting offline sync state to %s", syncState != null ? syncState.toString() : "");
        // Reference comparison: the same instance is not posted twice, while null is always
        // posted. Callers build a new object each time, so in practice every non-null call posts.
        if (this.syncState != syncState || syncState == null) {
            this.syncState = syncState;
            syncStateLiveData.postValue(syncState);
        }
    }

    /**
     * The provider may yield null, and then the event is skipped.
     */
    private void trackCacheUpdated() {
        AppseeAnalyticsTracker client = analyticsProvider.get();
        if (client != null) {
            client.trackEvent(AppseeAnalyticsTracker.AppseeEvent.CACHE_UPDATED_SUCCESSFULLY.getEventString());
        }
    }

    /**
     * Fire-and-forget on the io scheduler. The caller does not wait for the purge, and an error is
     * only logged.
     */
    private void clearPendingData() {
        io.reactivex.Completable.fromAction(() -> database.purgeStale()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> timber.log.Timber.d("Pending data cleared"), timber.log.Timber::e);
    }

    /**
     * Returns true when work should stop. The load chains pass emitter::isDisposed, and the
     * incremental path passes a check that is always false.
     */
    private interface CancellationCheck {
        boolean get();
    }

    /**
     * Fails with an error when no user repository is set. Otherwise it fetches the schedule for
     * the user's sys id and saves it before completing.
     */
    private io.reactivex.Completable loadSchedulingInfo() {
        UserRepository userRepository = session.getProperties();
        if (userRepository == null) {
            return io.reactivex.Completable.error(new Throwable("Null UserRepository"));
        }
        String userId = userRepository.getUserSysId();
        return apiService.getAgentSchedule(userId)
                .doOnSuccess(scheduleStore::saveSchedules)
                .ignoreElement();
    }

    /**
     * Saves the application list as a side effect and completes without passing the list on.
     */
    private io.reactivex.Completable fetchApplications() {
        return apiService.getApplications()
                .map(ApplicationsResponse::getApplicationModels)
                .doOnSuccess(this::saveApplications)
                .ignoreElement();

    }

    /**
     * Runs blocking on the io scheduler. Old attachments are removed first, and a removal error
     * fails the load. While the cache file is still not saved, each attachment step first tries to
     * fetch it, at most once every 3000 ms: a conflict is ignored and retried later, and any other
     * error fails the load.
     */
    private io.reactivex.Completable downloadCacheAttachments(final boolean userInitiated, String resultToken, List<AttachmentActivityModel> attachments) {
        return io.reactivex.Completable.create(emitter -> {
            long lastDownloadStart = 0L;
            boolean cache = false;
            if (attachments != null) {
                Throwable removeError = attachmentStore.removeOldAttachments(attachments).blockingGet();
                if (removeError != null) {
                    emitter.onError(removeError);
                    return;
                }
                for (AttachmentActivityModel attachmentModel : attachments) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    long now = clock.now();
                    // lastDownloadStart starts at 0, so the first attachment always tries. For
                    // example, after an attempt at t=10000, attachments at t=11000 and t=12500
                    // skip, and t=13001 tries again because 10000 < 10001.
                    if (!cache && lastDownloadStart < (now - 3000)) {
                        try {
                            apiService.getFile(resultToken)
                                    .flatMapCompletable((body) -> createCacheDownload(body, userInitiated,emitter::isDisposed))
                                    .blockingAwait();
                            cache = true;
                        } catch (Throwable throwable) {
                            if (!isConflictError(throwable)) {
                                emitter.onError(throwable);
                                return;
                            }
                        }
                        lastDownloadStart = now;
                    }
                    // Each attachment is saved whether or not the cache file is in yet. Any
                    // attachment error ends the whole load.
                    Throwable throwable = saveAttachment(attachmentModel, userInitiated,emitter::isDisposed);
                    if (throwable != null) {
                        emitter.onError(throwable);
                        return;
                    }
                }
            }
            // Reached with no attachments, or when every attempt got a conflict. The retrying
            // fetch is used here, and any error, a conflict included, fails the load.
            if (!cache) {
                setSyncState(new Loading(userInitiated));
                Throwable throwable = apiService.getFileWithRetry(resultToken, 100, 3)
                        .flatMapCompletable((body) -> createCacheDownload(body, userInitiated,emitter::isDisposed))
                        .blockingGet();
                if (throwable != null) {
                    emitter.onError(throwable);
                    return;
                }
            }
            // Nothing is emitted after disposal, because a cancelled load has already been handled
            // by cancelCacheLoad.
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * With an existing token there is no generate call and no attachment list, so
     * downloadCacheAttachments goes straight to the retrying fetch. A null token from the server
     * fails the load.
     */
    private io.reactivex.Completable downloadCache(boolean userInitiated, String existingToken) {
        if (existingToken != null) {
            return downloadCacheAttachments(userInitiated, existingToken, null);
        }
        return apiService.generateOffline()
                .flatMapCompletable((generateResponse) -> {
                    // Download rest of the data and attachments
                    String resultToken = generateResponse.getResultToken();
                    if (resultToken == null) {
                        return io.reactivex.Completable.error(new Throwable("Null generate token"));
                    }
                    return downloadCacheAttachments(userInitiated, resultToken, generateResponse.getAttachments());

                });
    }

    /**
     * Returns a delay in milliseconds from now, not an absolute time, or NO_TIME. For example, a
     * refresh date 600000 ms ahead that lies inside the active schedule gives 600000; a date
     * already past but inside the schedule gives a negative delay, passed on as is.
     */
    private long computeNextReminderTime() {
        long refreshDate = offlinePreferences.getRefreshNeededDate();
        final AgentDailySchedule schedule = scheduleStore.getActiveSchedule();
        if (refreshDate == NO_TIME || schedule == null) {
            // missing required info
            return NO_TIME;
        } else if (schedule.contains(refreshDate)) {
            // if reminder in a schedule, delay until date
            return refreshDate - clock.now();
        }
        // refresh time in a non-active schedule - do nothing
        return NO_TIME;
    }

    

    

    /**
     * Delegates to the attachment store with the stored path.
     */
    public MimeContentInfo getAttachmentStatus( String attachmentPath) {
        return attachmentStore.openAttachment(attachmentPath);
    }

    /**
     * Deletes the decrypted temporary copies of offline attachments.
     */
    public void deleteTemporaryFiles() {
        attachmentStore.clearCache();
    }

    

    
    /**
     * The result id saved from the last payload. It is null after clearOfflineData or a full
     * payload without ResultId, and incremental fetches send it.
     */
    public String getCacheToken() {
        return offlinePreferences.getCacheResultId();
    }
    
    public OfflineSyncState getSyncState() {
        return syncState;
    }

    /**
     * Builds one chain: purge, applications, cache download, finalization of pending rows, and a
     * reload of the offline script environment. before runs only after success, on the main
     * thread, and must not be null; after gets the error and may be null.
     */
    @SuppressLint("CheckResult")
    public void loadCache(final Action before, final ItemActionListener<Throwable> after, final boolean userInitiated, final String existingToken) {
        // Re-entry is blocked only by the current state type; any state other than Loading
        // lets a new load start.
        if (syncState instanceof Loading) {
            timber.log.Timber.d("Already loading offline cache - not trying again");
            return;
        }
        // Disposes any earlier chain, schedules a purge and resets the state to null, so the
        // Loading posted next starts from a clean slate.
        cancelCacheLoad(null);
        setSyncState(new Loading( userInitiated));
        timber.log.Timber.d("Loading cache");
        cacheLoading = true;
        // The purge runs first, so rows left by an interrupted earlier load are gone before new
        // ones are written.
        loadDisposable = io.reactivex.Completable.fromAction(() -> database.purgeStale()).andThen(fetchApplications())
                .doOnComplete(() -> {
                    setSyncState(new Loading(userInitiated));
                })
                .andThen(downloadCache(userInitiated, existingToken))
                .andThen(io.reactivex.Completable.fromAction(() -> {
                    // Placeholder replacement needs the entities gathered during parsing, so
                    // payloadStore is cleared only after it.
                    offlineStore.replaceEntityPlaceholders();
                    payloadStore.clear();
                    database.discardPending();
                }))
                .andThen(io.reactivex.Single.defer(() -> io.reactivex.Single.just(scriptStore.loadOfflineData()))
                        .flatMapCompletable((script) -> scriptsClient.resetJavascriptEnvironment("offline", script)))
                .doFinally(() -> {
                    timber.log.Timber.v("full cache download completed");
                    cacheLoading = false;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    timber.log.Timber.d("Cache loaded successfully");
                    trackCacheUpdated();
                    offlinePreferences.setCacheDownloadComplete(true);
                    setSyncState(new Success());
                    before.run();
                    if (properties.isOfflineSyncEnabled()) {
                        offlineRefresher.register();
                    }
                }, (throwable) -> {
                    timber.log.Timber.d(throwable, "Error loading cache");
                    // Publishes Failure with the error and also schedules a purge of stale rows.
                    cancelCacheLoad(throwable);
                    if (after != null) {
                        after.accept(throwable);
                    }
                });
    }
    
    public LiveData<OfflineSyncState> getSyncStateLiveData() {
        return syncStateLiveData;
    }

    
    public long getReminderOffsetMillis() {
        timber.log.Timber.v("got scheduled reminder offset from server = %s", properties.getReminderOffsetMinutes());
        // Minutes to milliseconds. For example, 15 becomes 15*60*1000 = 900000.
        return properties.getReminderOffsetMinutes() * 60 * 1000;
    }

    /**
     * The settings subscription is not kept, so it lasts as long as the settings stream. Each call
     * adds another subscriber.
     */
    public void startSyncMonitoring() {
        publishReadyState();
        scheduleReminder(properties.isSchedulingEnabled());
        properties.observeSettings()
                .subscribe(this::onSettingsChanged, timber.log.Timber::e);
    }

    /**
     * Turns the list of pending document ids into a stream of entities, reading each text on
     * demand. Maybe.fromCallable completes empty on a null text, so ids without a stored body are
     * skipped.
     */
    public io.reactivex.Flowable<OfflineDocumentEntity> getPendingDocuments() {
        return database.getOfflineDao()
                .getPendingDocuments(false)
                .flattenAsFlowable(ids -> ids)
                .switchMapMaybe((id) -> Maybe.fromCallable(() ->
                        database.getOfflineDao().readDocumentText(id, false))
                        .map((json) -> new OfflineDocumentEntity(id, json, false)));
    }

    /**
     * Returns null when no user client row exists; otherwise the stored JSON is parsed again on
     * each call.
     */
    public UserClientModel getStoredUserClient() {
        OfflineUserClientEntity userClientEntity = database.getOfflineDao().getUserClientEntity(false);
        if (userClientEntity != null) {
            return gson.fromJson(userClientEntity.getUserClientJson(), UserClientModel.class);

        }
        return null;
    }

    /**
     * Runs the check on io and delivers the result on the main thread, as do the three setters
     * below.
     */
    public io.reactivex.Single<Boolean> checkConnection() {
        return apiService.isOfflineDownloadEnabled()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the new value through setScheduledDownloadEnabled.
     */
    public io.reactivex.Single<Boolean> updateDownloadPolicy(boolean newValue) {
        return apiService.setScheduledDownloadEnabled(newValue)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the new value through setOfflineDownloadEnabled.
     */
    public io.reactivex.Single<Boolean> updateSyncPolicy(boolean newValue) {
        return apiService.setOfflineDownloadEnabled(newValue)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the new value through setIncrementalDownloadEnabled.
     */
    public io.reactivex.Single<Boolean> updateNotificationPolicy(boolean offlineReminderEnabled) {
        return apiService.setIncrementalDownloadEnabled(offlineReminderEnabled)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * After this, isOfflineAvailable returns false even though documents remain in the database.
     */
    public void resetCacheFlags() {
        offlinePreferences.setCacheDownloadComplete(false);
    }

    /**
     * Every condition must hold. The last one asks the schedule store whether its cache is stale.
     */
    public boolean canSyncOffline() {
        return session.isSessionValid() &&
                session.getEnvironmentOrDefault().isOfflineAllowed() &&
                properties.isOfflineRefreshEnabled()
                && scheduleStore.isCacheStale();
    }

    /**
     * Reads the cache-stale flag from the offline cache preferences; setOfflineEnabled writes the
     * same flag.
     */
    public boolean isOfflineEnabled() {
        return offlinePreferences.isCacheStale();
    }

    public void setOfflineEnabled(boolean offlineEnabled) {
        offlinePreferences.setCacheStale(offlineEnabled);
    }

    public boolean isCacheAvailable() {
        // True only while the session is not active, on top of a complete cache and enabled sync.
        return isOfflineAvailable() && !session.isSessionActive() && properties.isOfflineSyncEnabled();
    }

    /**
     * Deferred until subscribed. The caller's entity, flag included, is inserted as given.
     */
    io.reactivex.Completable updateAlpFeed(OfflineAlpFeedEntity feedEntity) {
        return io.reactivex.Completable.fromAction(() -> {
            timber.log.Timber.d("Updating alp feed %s", feedEntity.getId());
            database.getOfflineDao().insertFeed(feedEntity);
        });
    }

    /**
     * Resets the load flag and disposes the chain if it is still live. setErrorState then
     * publishes Failure, or null when no throwable is given.
     */
    public void cancelCacheLoad(Throwable throwable) {
        cacheLoading = false;
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        setErrorState(throwable);
    }

    /**
     * Rewrites the feed JSON with the flag set to false, the value the read methods query.
     */
    io.reactivex.Completable updateFeedRecord(String id, String json) {
        return io.reactivex.Completable.fromAction(() -> {
            database.getOfflineDao().updateFeedJson(id, json, false);
        });
    }

    public boolean isIncrementalInProgress() {
        return incrementalInProgress;
    }

    /**
     * Always cancels the existing refresh job first, so a call with false, or with scheduling
     * disabled, only cancels. A job is scheduled only when computeNextReminderTime returns a
     * delay.
     */
    public void scheduleReminder(boolean immediate) {
        alarmScheduler.cancelRefreshJob();
        if (immediate && properties.isSchedulingEnabled()) {
            long nextTime = computeNextReminderTime();
            if (nextTime == NO_TIME) {
                return;
            }
            // With the Wi-Fi-only preference set, the job waits for an unmetered network;
            // otherwise any network will do.
            int network = deviceInfo.isBackgroundDownloadOverWifiOnly() ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY;
            alarmScheduler.scheduleRefreshJob(context, network, nextTime, clock.now());
        }
    }

    public void clearOfflineCache() {
        // The same as clearOfflineData with completely set to true.
        clearOfflineData(true);
    }

    /**
     * Tables and unreferenced attachments go first on io. Only after both succeed are the flags,
     * result id and timestamp reset, the reminder cancelled, the state set to null and the
     * refresher unregistered; an error is only logged and leaves them as they were.
     */
    @SuppressLint("CheckResult")
    public void clearOfflineData(boolean completely) {
        io.reactivex.Completable.fromAction(() -> database.clearTables(completely))
                .andThen(attachmentStore.removeUnreferencedAttachments())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> {
                    timber.log.Timber.v("Successfully cleared offline database and attachments");
                    offlinePreferences.setCacheDownloadComplete(false);
                    offlinePreferences.setCacheResultId(null);
                    // A timestamp of 0 makes the next incremental fetch send 0.
                    offlinePreferences.setIncrementalLastRequestTimestamp(0L);
                    scheduleReminder(false);
                    setSyncState(null);
                    offlineRefresher.unregister();
                }, timber.log.Timber::e);
    }

    public void cancelDownloads() {
        // Does the same as deleteTemporaryFiles: it clears the attachment store's cache.
        attachmentStore.clearCache();
    }

    public boolean isOfflineAvailable() {
        // Both a stored document and the completion flag are required. The DAO query runs on the
        // calling thread.
        return database.getOfflineDao().hasDocuments() && offlinePreferences.isCacheDownloadComplete();
    }

    public io.reactivex.Completable refreshSession() {
        // Returns the completable from generateSchedule unchanged; nothing runs until it is
        // subscribed.
        return apiService.generateSchedule();
    }

    /**
     * The schedules must be saved before scheduleReminder runs, since computeNextReminderTime
     * reads the active schedule. A load error is only logged, and then neither the reminder nor
     * session.onDone runs.
     */
    public void loadSchedulingInfoAndSchedule() {
        loadSchedulingInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> {
                    timber.log.Timber.d("Offline scheduling info load complete");
                    scheduleReminder(true);
                    session.onDone();
                }, (error) -> timber.log.Timber.e("Offline scheduling info load error: %s", error.getMessage()));
    }

    public void refreshSchedulingIfEnabled() {
        // Loads scheduling info only when canSyncOffline holds; otherwise it does nothing.
        if (canSyncOffline()) {
            loadSchedulingInfoAndSchedule();
        }
    }

    /**
     * Requests the changes since the stored timestamp for the stored result id. For a fetch error,
     * both the doOnError step and the error consumer run, so IncrementalFailure is posted twice
     * and the flag reset twice.
     */
    public void fetchIncrementalPayload() {

        if (!incrementalInProgress && !cacheLoading) {
            incrementalInProgress = true;
            long timestamp = offlinePreferences.getIncrementalLastRequestTimestamp();
            apiService.getFile(offlinePreferences.getCacheResultId(), timestamp)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnError(throwable -> {
                        timber.log.Timber.e("Error fetching incremental payload " + throwable.getMessage());
                        incrementalInProgress = false;
                        setSyncState(new IncrementalFailure());
                    })
                    .subscribe(this::handleIncrementalPayload, throwable -> {
                        timber.log.Timber.e("error handling inc payload response " + throwable.getMessage());
                        setSyncState(new IncrementalFailure());
                        incrementalInProgress = false;
                    });
        } else {
            timber.log.Timber.d("cache fetch already in progress");
        }
    }

    /**
     * Gathers everything except documents, feeds and the user client, which are written while
     * parsing. The two id sets deduplicate by id within one body and are later passed to
     * updatePendingIds.
     */
    private static class OfflinePayload {
        String resultId;
        Long timestamp;
        Long expirationDate;
        Long refreshTimestamp;
        Map<String, EntityStoreObject> entityStore;
        List<String> sharedScripts;
        List<AttachmentActivityModel> attachments;
        Set<String> documentIds = new ArraySet<>();
        Set<String> feedIds = new ArraySet<>();
    }

    /**
     * Each feed row is read again by its id and parsed. A row removed in between gives a pair
     * whose second value is null.
     */
    public io.reactivex.Flowable<Pair<String,AlpFeeds>> getAlpFeedPairs() {
        return getAlpFeeds()
                .map((alpFeedEntity) -> {
                    String id = alpFeedEntity.getId();
                    return new Pair<>(id,getAlpFeedsById(id));
                });
    }

    /**
     * Emits the feeds stored with the flag set to false, one at a time.
     */
    public io.reactivex.Flowable<OfflineAlpFeedEntity> getAlpFeeds() {
        return database.getOfflineDao().observeAlpFeeds(false)
                .flattenAsFlowable(feeds -> feeds);
    }

    /**
     * Returns null when no row with that id and the flag set to false exists.
     */
    public AlpFeeds getAlpFeedsById(String id) {
        final OfflineAlpFeedEntity alpFeed = database.getOfflineDao().getAlpFeed(id, false);
        if (alpFeed != null) {
            return gson.fromJson(alpFeed.getFeedJson(), AlpFeeds.class);
        }
        return null;
    }

    
    /**
     * Returns an empty list when nothing was saved, rather than null.
     */
    public List<ApplicationModel> getSavedApplications() {
        List<ApplicationModel> app_list = new ArrayList<>();
        OfflineApplicationListEntity applicationListEntity = database.getOfflineDao().getApplicationList();

        if (applicationListEntity != null) {
            final Type applicationListType = new TypeToken<List<ApplicationModel>>() {
            }.getType();
            app_list = gson.fromJson(applicationListEntity.getApplicationListJson(), applicationListType);
        }
        return app_list;
    }

    
    /**
     * The expiration date from the stored cache or from the last full payload.
     */
    public Date getServerTime() {
        return serverTime;
    }


    
    public long getCacheSizeBytes() {
        // Database file size plus the attachment cache size, in bytes.
        long dbSize = database.getDatabaseSize(context);
        return dbSize + attachmentStore.getCacheSize();
    }

    
    /**
     * Device time of the last full payload, or the stored cache date.
     */
    public Date getLastSyncTime() {
        return lastSyncTime;
    }


    

    
    public Maybe<FullDocumentNetworkModel> getDocument(String id) {
       // Empty when no text is stored. Any error from reading or processing is also turned into an
       // empty result instead of an error.
       return Maybe.fromCallable(() -> database.getOfflineDao().readDocumentText(id, false))
               .flatMapSingleElement(documentLoader::processDocumentJson)
               .onErrorComplete();
    }

    public Long getStoredTimestamp() {
        // Returns 0 after clearOfflineData; otherwise the timestamp of the last committed delta.
        return offlinePreferences.getIncrementalLastRequestTimestamp();
    }
    
    public int getSyncIntervalSeconds(){
        // Minutes to seconds, cast to int. For example, 15 gives 900.
        return (int) (properties.getSyncIntervalMinutes() * 60);
    }


    /**
     * An IOException subtype with no members of its own.
     */
    static class DownloadCanceledException extends IOException {
    }

    /**
     * The lambda bodies ListRefreshFunction and ListSyncFunction reach: each returns the list unchanged.
     */
    static Iterable refreshListAsIterable(List list) throws Exception {
        return list;
    }

    /**
     * Returns the same list object typed as a raw Iterable; a null list is returned as null.
     */
    static Iterable syncListAsIterable(List list) throws Exception {
        return list;
    }

}
