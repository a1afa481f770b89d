/*
 * Keeps an in-memory catalog of applications and their reports, loaded from the offline store or
 * the REST client, and publishes it through LiveData. loadApplicationsAndProperties first
 * refreshes server properties, logging and ignoring any failure, then fetches the application
 * list. storeApplications rebuilds applicationsById and reportsById, caches document and action
 * metadata in DocumentRepository, and posts to the list LiveData and the per-application LiveData.
 * The maps are shared between the io thread and callers, and all access to them happens under the
 * instance lock. Favorite flags are kept apart, in the favorites DAO of AppDatabase.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.FavoriteApplicationEntity;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.network.results.ResultListener;
import com.zennetec.sdk.requests.results.RequestStatus;
import com.zennetec.sdk.requests.results.RequestStatusFactory;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationRepository {

    private ServiceNowSdk restClientManager;
    private OfflineModeController settings;
    private Provider<OfflineSyncManager> offlineManagerProvider;
    private AppDatabase appDatabase;
    /**
     * Fetched once in the constructor and returned as the same instance by
     * getApplicationEntitiesLiveData.
     */
    private LiveData<List<FavoriteApplicationEntity>> applicationEntitiesLiveData;
    /**
     * Rebuilt from scratch on every storeApplications and keyed by model id, so a repeated id
     * keeps only the last model.
     */
    private Map<String, ApplicationModel> applicationsById = new HashMap<>();
    /**
     * Flat index of every report in every folder of every stored application; a report id seen
     * twice keeps the last one.
     */
    private Map<String, ReportModel> reportsById = new HashMap<>();
    private MutableLiveData<List<ApplicationModel>> applicationsLiveData = new MutableLiveData<>();
    /**
     * Per-application LiveData handed out by getApplicationLiveData. Entries without observers are
     * pruned on the next store or lookup, and clearCache drops all of them.
     */
    private Map<String, MutableLiveData<ApplicationModel>> applicationLiveDataById = new HashMap<>();
    /**
     * Written only with setValue, so it must only change on the main thread: loading first, then
     * success or error.
     */
    private MutableLiveData<RequestStatus> syncStatusLiveData = new MutableLiveData<>();
    private DocumentRepository documentRepository;
    /**
     * Resolved on each fetchServerProperties call, not at construction.
     */
    private Provider<ReleaseVersion> systemPropertiesProvider;
    /**
     * Resolved on each fetchServerProperties call; a null result turns the properties step into an
     * error.
     */
    private Provider<AppProperties> serverPropertiesProvider;


    @SuppressLint("CheckResult")
    public ApplicationRepository(AppDatabase appDatabase, ServiceNowSdk restClientManager, Provider<OfflineSyncManager> offlineManagerProvider,
                                 OfflineModeController settings, DocumentRepository documentRepository, Provider<ReleaseVersion> systemPropertiesProvider,
                                 Provider<AppProperties> serverPropertiesProvider) {
        this.appDatabase = appDatabase;
        this.offlineManagerProvider = offlineManagerProvider;
        this.restClientManager = restClientManager;
        this.settings = settings;
        this.documentRepository = documentRepository;
        // Only obtains the favorites LiveData; no loading starts in the constructor.
        this.applicationEntitiesLiveData = appDatabase.favoriteApplicationDao().getAllFavoriteApplications();
        this.systemPropertiesProvider = systemPropertiesProvider;
        this.serverPropertiesProvider = serverPropertiesProvider;
    }

    private void saveActionMetadata(ApplicationModel applicationModel) {
        for (ActionMetadataModel model : applicationModel.getActionMetadataModels()) {
            documentRepository.cacheActionMetadata(model);
        }
    }

    /**
     * Runs in doOnSuccess of fetchApplications, so on the io scheduler; that is why every LiveData
     * update here uses postValue. Clearing first means applications missing from the new list
     * disappear from both indexes.
     */
    private synchronized void storeApplications(List<ApplicationModel> applicationModels) {
        applicationsById.clear();
        reportsById.clear();
        // Pruning before the loop limits the posts below to LiveData that someone still observes.
        removeUnobservedLiveData();

        for (ApplicationModel applicationModel : applicationModels) {
            String applicationId = applicationModel.getId();
            applicationsById.put(applicationId, applicationModel);
            indexReports(applicationModel);
            saveDocumentMetadata(applicationModel);
            saveActionMetadata(applicationModel);

            // Only ids that already have LiveData are pushed here; other ids get their value when
            // first requested.
            MutableLiveData<ApplicationModel> liveData = applicationLiveDataById.get(applicationId);
            if (liveData != null) {
                liveData.postValue(applicationModel);
            }
        }
        // Built from the map rather than from the input, so repeated ids are already collapsed. It
        // is sorted ascending by ordinal: ordinals 3, 1, 2 are posted as 1, 2, 3.
        ArrayList<ApplicationModel> applications = new ArrayList<>(applicationsById.values());
        Collections.sort(applications, (o1, o2) -> o1.getOrdinal() - o2.getOrdinal());
        applicationsLiveData.postValue(applications);
    }

    /**
     * Each report's metadata list goes to the cache in one call; none of it is indexed locally.
     */
    private void saveDocumentMetadata(ApplicationModel applicationModel){
        for (FolderModel folderModel: applicationModel.getFolderModels()) {
            for (ReportModel reportModel : folderModel.getReportModels()) {
                documentRepository.cacheDocumentMetadata(reportModel.getDocumentMetadataList());
            }
        }
    }

    private void indexReports(ApplicationModel applicationModel) {
        for (FolderModel folderModel : applicationModel.getFolderModels()) {
            for (ReportModel reportModel : folderModel.getReportModels()) {
                reportsById.put(reportModel.getId(), reportModel);
            }
        }
    }


    /**
     * The offline or online choice is made when this method is called, not at subscription.
     * Switching to offline after a load has started does not change the source of that load.
     */
    private Single<List<ApplicationModel>> fetchApplications(RestClient sdkRepository) {
        Single<List<ApplicationModel>> applicationsSource;
        if (settings.isOffline()) {
            // fromCallable defers the offline read until subscription, which
            // loadApplicationsAndProperties runs on the io scheduler.
            applicationsSource = Single.fromCallable(() -> offlineManagerProvider.get().getSavedApplications());
        } else {
            applicationsSource = sdkRepository.getApplications()
                    .map(ApplicationsResponse::getApplicationModels);
        }

        // The store happens before downstream subscribers see the list, so callbacks can already
        // query getApplicationById.
        return applicationsSource
                .doOnSuccess(this::storeApplications);
    }

    /**
     * Returns an error Completable instead of throwing when no AppProperties is provided;
     * loadApplicationsAndProperties logs that error and carries on.
     */
    private Completable fetchServerProperties(RestClient sdkRepository) {
        AppProperties appProperties = serverPropertiesProvider.get();
        if (appProperties == null) {
            return Completable.error(new Throwable("Unable to get the server properties repo"));
        }

        // The properties source depends on the server release
        return (systemPropertiesProvider.get().isMadrid()
                ? sdkRepository.getServerProperties().map(ServerPropertiesResponse::getServerProperties)
                : sdkRepository.getUserClient().map(UserClientModel::getSystemProperties))
                .flatMapCompletable(appProperties::updateFromServer);
    }


    /**
     * Keys are collected first and removed in a second loop, because removing entries while
     * iterating the HashMap's entrySet would throw ConcurrentModificationException.
     */
    private void removeUnobservedLiveData() {
        List<String> applicationsIdsToStopObserving = new ArrayList<>();
        for (Map.Entry<String, MutableLiveData<ApplicationModel>> entry : applicationLiveDataById.entrySet()) {
            if (!entry.getValue().hasObservers()) {
                applicationsIdsToStopObserving.add(entry.getKey());
            }
        }

        for (String applicationId : applicationsIdsToStopObserving) {
            applicationLiveDataById.remove(applicationId);
        }
    }

    /**
     * Nothing is returned to the caller. Failures reach only RxUtils::logError.
     */
    @SuppressLint("CheckResult")
    public void updateApplicationState(String applicationId, boolean applicationState) {
        // The DAO write runs on the io scheduler. The returned Disposable is not kept, so the
        // write cannot be cancelled.
        Completable.fromAction(() -> appDatabase.favoriteApplicationDao().setFavorite(applicationId, applicationState))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, RxUtils::logError);
    }

    /**
     * Empties both indexes and posts an empty list to the observers of the application list.
     */
    public synchronized void clearCache() {
        applicationsById.clear();
        reportsById.clear();

        // The map was just cleared, so this always posts an empty list.
        List<ApplicationModel> applications = new ArrayList<>(applicationsById.values());
        applicationsLiveData.postValue(applications);

        // Per-application LiveData are dropped without a new value, so their current observers
        // keep the last model they saw. A later getApplicationLiveData call creates a fresh
        // LiveData seeded with null until the next store.
        applicationLiveDataById.clear();
    }

    /**
     * Returns null for an unknown id, or before any load has finished.
     */
    public synchronized ApplicationModel getApplicationById(String applicationId) {
        return applicationsById.get(applicationId);
    }

    /**
     * Reuses the existing LiveData for an id while it has observers; otherwise it creates a new
     * one and registers it.
     */
    public synchronized LiveData<ApplicationModel> getApplicationLiveData(String applicationId) {
        removeUnobservedLiveData();
        MutableLiveData<ApplicationModel> applicationModelMutableLiveData = applicationLiveDataById.get(applicationId);
        if (applicationModelMutableLiveData == null) {
            applicationModelMutableLiveData = new MutableLiveData<>();
            // postValue delivers the current model asynchronously on the main thread, or null if
            // the id is not loaded.
            applicationModelMutableLiveData.postValue(applicationsById.get(applicationId));
            applicationLiveDataById.put(applicationId, applicationModelMutableLiveData);
        }
        return applicationModelMutableLiveData;
    }

    public LiveData<List<ApplicationModel>> getApplicationsLiveData() {
        return applicationsLiveData;
    }

    public LiveData<List<FavoriteApplicationEntity>> getApplicationEntitiesLiveData() {
        return applicationEntitiesLiveData;
    }

    public LiveData<RequestStatus> getSyncStatusLiveData() {
        return syncStatusLiveData;
    }

    /**
     * Must be called on the main thread, because syncStatusLiveData.setValue runs before any
     * scheduler switch.
     */
    @SuppressLint("CheckResult")
    public void loadApplicationsAndProperties(final ResultListener<List<ApplicationModel>> callback) {
        // The status is set to loading before the null check, so a missing client moves it
        // straight from loading to error.
        syncStatusLiveData.setValue(RequestStatusFactory.loading());
        // One REST client is fetched for each load and shared by the properties step and the
        // applications step.
        final RestClient sdkRepository = restClientManager.getPushRegistrar();

        // On a null repository callback receives null, and syncStatusLiveData is set to error.
        if (sdkRepository == null) {
            timber.log.Timber.e("Rest client is null in loadApplicationsAndProperties");
            if (callback != null) {
                callback.onResult(null);
            }
            syncStatusLiveData.setValue(RequestStatusFactory.error(new Throwable("Rest client is null")));
            return;
        }

        // Both sources are only assembled here; no request starts until subscribe below.
        Completable serverPropertiesCompletable = fetchServerProperties(sdkRepository);
        Single<List<ApplicationModel>> applicationsSource = fetchApplications(sdkRepository);

        // Property failures are logged and turned into completion, so the application fetch still
        // runs. andThen orders properties strictly before applications. Work runs on io, and
        // results come back on the main thread, where setValue is allowed.
        serverPropertiesCompletable.doOnError(timber.log.Timber::e).onErrorComplete()
                .andThen(applicationsSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        applicationModels -> {
                            // The callback is notified before the status changes to success; a
                            // null callback is allowed.
                            if (callback != null) {
                                callback.onResult(applicationModels);
                            }
                            syncStatusLiveData.setValue(RequestStatusFactory.success());
                        },
                        throwable -> {
                            // Failures of the application fetch arrive here. The callback gets
                            // null, the same signal it gets for a missing REST client.
                            if (callback != null) {
                                callback.onResult(null);
                            }
                            syncStatusLiveData.setValue(RequestStatusFactory.error(throwable));
                        }
                );
    }
}
