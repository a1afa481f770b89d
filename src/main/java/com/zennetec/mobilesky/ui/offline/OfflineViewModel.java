/*
 * Exposes the offline cache and background download settings to a screen. The constructor maps the
 * sync-state LiveData into the last sync time, availability and downloading flags, and maps the
 * outbox count into an emptiness flag; these derived values recompute only while observed. The two
 * preference switches are read once into MutableLiveData and written back through their setters.
 * Downloads and cancellation are delegated to backgroundSyncController, and pending
 * download-policy requests sit in a CompositeDisposable that onCleared disposes.
 */
package com.zennetec.mobilesky.ui.offline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.requestor.R;
import com.zennetec.sdk.offline.Failure;
import com.zennetec.sdk.offline.LoadingAttachments;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflinePreferences;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.Loading;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.offline.OfflineSyncState;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import java.text.DateFormat;
import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of the offline settings screen: the state of the offline cache (downloaded, stale,
 * expired, downloading), the user's background download choices and the outbox count. Cache
 * downloads run through the background sync service.
 */
public class OfflineViewModel extends ViewModel {

    /**
     * getCacheState returns NO_CACHE when nothing is available offline. Otherwise it returns
     * STALE_CACHE or VALID_CACHE depending on whether a refresh is due.
     */
    public enum CacheState {
        NO_CACHE,
        STALE_CACHE,
        VALID_CACHE
    }

    private final OfflineSyncManager cacheRepository;
    private final OfflineCacheManager cacheManager;
    private final OfflinePreferences offlinePreferences;
    private final OfflineModeController offlineModeController;
    private final OutboxViewModel outboxViewModel;
    private final BackgroundSyncController backgroundSyncController;

    /**
     * Seeded from OfflinePreferences in the constructor, so bound views show the stored choice at
     * once. Later changes go through the setters, which write the preference first.
     */
    private final MutableLiveData<Boolean> wifiOnlyDownloading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backgroundDownloading = new MutableLiveData<>();
    /**
     * Set to true only when a download-policy request fails.
     */
    private final SingleEventLiveData<Boolean> backgroundErrorLiveData = new SingleEventLiveData<>();
    private final LiveData<Date> cacheDescriptionLiveData;
    private final LiveData<Boolean> isUpdating;
    private final LiveData<Boolean> isDownloading;
    private final LiveData<Boolean> outboxEmpty;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Cleared again by prepareCacheUpdate, which lets the expired notice appear again after that.
     */
    private boolean cacheExpiredShown;

    public OfflineViewModel(
            OfflineSyncManager cacheRepository,
            OfflineCacheManager cacheManager,
            OfflinePreferences offlinePreferences,
            OfflineModeController offlineModeController,
            OutboxViewModel outboxViewModel,
            BackgroundSyncController backgroundSyncController) {
        this.cacheRepository = cacheRepository;
        this.cacheManager = cacheManager;
        this.offlinePreferences = offlinePreferences;
        this.offlineModeController = offlineModeController;
        this.outboxViewModel = outboxViewModel;
        this.backgroundSyncController = backgroundSyncController;

        wifiOnlyDownloading.setValue(offlinePreferences.isBackgroundDownloadOverWifiOnly());
        backgroundDownloading.setValue(offlinePreferences.isOfflineBackgroundDownloadingEnabled());
        // One source feeds three maps. Only isDownloading uses the emitted state; the other two
        // read cacheRepository directly, so they refresh only when a new sync state is emitted.
        LiveData<OfflineSyncState> syncState = cacheRepository.getSyncStateLiveData();
        cacheDescriptionLiveData = Transformations.map(syncState, state -> cacheRepository.getLastSyncTime());
        isUpdating = Transformations.map(syncState, state -> cacheRepository.isOfflineAvailable());
        isDownloading = Transformations.map(syncState, state -> state instanceof Loading);
        // Null is tested first because count == 0 unboxes the Integer. For example, null gives
        // true, 0 gives true and 2 gives false.
        outboxEmpty = Transformations.map(outboxViewModel.getOutboxCount(), count -> count == null || count == 0);
    }

    // region Cache state

    public LiveData<Date> getCacheDescriptionLiveData() {
        return cacheDescriptionLiveData;
    }

    public LiveData<OfflineSyncState> getCacheStatusLiveData() {
        return cacheRepository.getSyncStateLiveData();
    }

    public LiveData<Boolean> getBackgroundErrorLiveData() {
        return backgroundErrorLiveData;
    }

    public CacheState getCacheState() {
        if (!cacheRepository.isOfflineAvailable()) {
            return CacheState.NO_CACHE;
        }
        // An available cache that is due for a refresh counts as stale; expiry is not consulted
        // here.
        return cacheManager.isRefreshDue() ? CacheState.STALE_CACHE : CacheState.VALID_CACHE;
    }

    /**
     * True once per screen: after onCacheExpiredShown it stays false.
     */
    public boolean isCacheExpired() {
        // Expiry is read from cacheManager on every call; the flag only masks it.
        return !cacheExpiredShown && cacheManager.isExpired();
    }

    public void onCacheExpiredShown() {
        cacheExpiredShown = true;
    }

    /**
     * How long ago the cache was downloaded, e.g. "3 hours ago"; empty without a cache.
     */
    public String getCacheAge() {
        Date lastSync = cacheRepository.getLastSyncTime();
        if (lastSync == null) {
            return "";
        }
        // The one-argument form measures against the current time.
        return DateUtils.getRelativeTimeSpanString(lastSync.getTime()).toString();
    }

    public String getCacheDescription(Resources resources) {
        // Reads a snapshot of the sync state rather than the LiveData. The first matching check
        // wins, so a download in progress or a failed download hides the cached date.
        OfflineSyncState status = cacheRepository.getSyncState();
        if (status instanceof LoadingAttachments) {
            return resources.getString(R.string.downloading_attachments);
        }
        if (status instanceof Loading) {
            return resources.getString(R.string.downloading_application);
        }
        if (status instanceof Failure) {
            return resources.getString(R.string.error_downloading_cache);
        }
        Date lastSync = cacheRepository.getLastSyncTime();
        // Missing offline data and a missing sync time both give the empty-data text.
        if (!cacheRepository.isOfflineAvailable() || lastSync == null) {
            return resources.getString(R.string.offline_data_empty);
        }
        // Formats a medium date with a short time in the default locale and inserts it into
        // offline_data_cached_settings.
        String date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(lastSync);
        return resources.getString(R.string.offline_data_cached_settings, date);
    }

    public boolean isOfflineMode() {
        return offlineModeController.isOffline();
    }

    // endregion

    // region Cache download

    /**
     * Incremental update of an existing cache.
     */
    public void startSync() {
        // The cache token is read from cacheRepository at the time of the call.
        backgroundSyncController.startIncrementalSync(cacheRepository.getCacheToken());
    }

    public void retrySync() {
        backgroundSyncController.startBackgroundSync();
    }

    public void cancelSync() {
        // Passes true, while dismissSync passes false before it clears the cache itself.
        backgroundSyncController.stopBackgroundSyncService(true);
    }

    /**
     * Confirmed clearing: a running download is stopped, then the cache and its expiry are cleared.
     */
    public void dismissSync() {
        backgroundSyncController.stopBackgroundSyncService(false);
        // The service is stopped before the synced data and the cache manager's state are cleared.
        // The outbox refresh then lets outbox-count observers update.
        cacheRepository.clearOfflineCache();
        cacheManager.clearCache();
        outboxViewModel.refresh();
    }

    public void prepareCacheUpdate() {
        // Lets isCacheExpired report an expired cache again.
        cacheExpiredShown = false;
        cacheManager.resetSchedule();
    }

    /**
     * A full, user-started download; with incremental true only the changes since the last one.
     */
    public void runCacheUpdate(Activity activity, boolean incremental) {
        // A true flag goes through startSync with the cache token; false starts the same
        // background sync as retrySync.
        if (incremental) {
            startSync();
        } else {
            backgroundSyncController.startBackgroundSync();
        }
    }

    // endregion

    // region Background downloading

    /**
     * Stored on this device only.
     */
    public void setBackgroundDownloading(boolean enabled) {
        offlinePreferences.setOfflineBackgroundDownloadingEnabled(enabled);
        // The preference is written before the LiveData, so an observer that reads preferences
        // sees the new value.
        backgroundDownloading.setValue(enabled);
    }

    /**
     * Also sent to the instance; when that fails the choice is reverted and the error shown.
     */
    @SuppressLint("CheckResult")
    public void requestBackgroundDownloading(boolean enabled) {
        // Applied locally first, so the switch changes at once; the request result matters only on
        // failure.
        setBackgroundDownloading(enabled);
        disposables.add(cacheRepository.updateDownloadPolicy(enabled)
                .subscribe(result -> {
                }, throwable -> {
                    timber.log.Timber.e(throwable, "Background download policy update failed");
                    // Writes the opposite value back to both the preference and the LiveData. For
                    // example, enabling followed by a failure leaves the setting false, and then
                    // the error event fires.
                    setBackgroundDownloading(!enabled);
                    backgroundErrorLiveData.setValue(true);
                }));
    }

    /**
     * As requestBackgroundDownloading, and the refresh job is scheduled (or cancelled).
     */
    public void enableBackgroundDownloading(boolean enabled) {
        requestBackgroundDownloading(enabled);
        // Runs as soon as the request is issued and does not wait for its result.
        cacheRepository.scheduleReminder(enabled);
    }

    /**
     * The refresh job is scheduled again so that it asks for the matching network type.
     */
    public void setWifiOnlyDownloading(boolean wifiOnly) {
        offlinePreferences.setBackgroundDownloadOverWifiOnly(wifiOnly);
        wifiOnlyDownloading.setValue(wifiOnly);
        // Reads the stored preference, so with background downloading off only the Wi-Fi choice
        // changes and no job is scheduled.
        if (offlinePreferences.isOfflineBackgroundDownloadingEnabled()) {
            cacheRepository.scheduleReminder(true);
        }
    }

    // endregion

    // region Bound by the layout

    public LiveData<Boolean> getIsUpdating() {
        return isUpdating;
    }

    public LiveData<Boolean> getIsDownloading() {
        return isDownloading;
    }

    public LiveData<Boolean> getWifiOnlyDownloading() {
        return wifiOnlyDownloading;
    }

    public LiveData<Boolean> getBackgroundDownloading() {
        return backgroundDownloading;
    }

    public LiveData<Boolean> getCacheEnabled() {
        // Not cached here: each call returns what offlineModeController gives.
        return offlineModeController.getOfflineState();
    }

    public LiveData<Integer> getOutboxCount() {
        return outboxViewModel.getOutboxCount();
    }

    public LiveData<Boolean> getOutboxEmpty() {
        return outboxEmpty;
    }

    // endregion

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing drops any pending policy request, so its failure handler can no longer revert
        // the setting.
        disposables.dispose();
    }
}
