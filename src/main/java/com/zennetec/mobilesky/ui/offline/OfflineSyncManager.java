/*
 * Runs an outbox sync as one RxJava chain. It logs a go-online analytics event, marks the app
 * online and switches to the injected scheduler. Then, if there is work, it shows a progress
 * dialog and syncs. The result is posted to a SingleEventLiveData and drives the SDK offline
 * cache: cleared and disabled on success, enabled on failure. Collaborators are held as providers
 * and resolved at each use, so a null outbox source, cache or tracker is handled per call.
 */
package com.zennetec.mobilesky.ui.offline;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Provider;

import java.util.HashMap;

/**
 * Encapsulates the data model that tracks the state of an Outbox Sync Operation.
 * Makes a Sync operation cancelable, and emits an observable result of the Sync operation on completion.
 */
public class OfflineSyncManager {
    /**
     * Replaced by each startSync, so cancelSync reaches only the subscription from the most recent
     * sync.
     */
    private Disposable syncDisposable;
    /**
     * postValue lets onSyncResult publish from a background thread; observers read the results
     * through getSyncResults.
     */
    private SingleEventLiveData<OfflineSyncResult> resultSubject = new SingleEventLiveData<>();

    private Provider<OutboxViewModel> outboxRepositoryProvider;
    private Scheduler scheduler;
    /**
     * This is the SDK OfflineSyncManager, not this class; it holds the offline data and the
     * offline-enabled flag.
     */
    private Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider;
    private OfflineModeController appProvider;
    private Provider<AppseeAnalyticsTracker> analyticsProvider;

    OfflineSyncManager(Provider<OutboxViewModel> outboxRepositoryProvider, Scheduler scheduler, Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider, OfflineModeController appProvider, Provider<AppseeAnalyticsTracker> analyticsProvider) {
        this.outboxRepositoryProvider = outboxRepositoryProvider;
        this.scheduler = scheduler;
        this.cacheProvider = cacheProvider;
        this.appProvider = appProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public void syncManually(SyncDialog.SyncController syncDialogController, Activity activity) {
        startSync(syncDialogController, activity, AppseeAnalyticsTracker.ReconnectReason.MANUAL);
    }

    public void syncOnRegainService(SyncDialog.SyncController syncDialogController, Activity activity) {
        startSync(syncDialogController, activity, AppseeAnalyticsTracker.ReconnectReason.REGAIN_SERVICE);
    }

    private void startSync(SyncDialog.SyncController syncDialogController, Activity activity, AppseeAnalyticsTracker.ReconnectReason reason) {
        // createSyncFlow is evaluated here as an argument, so the outbox source is resolved when
        // startSync runs, not when the chain reaches that step. Errors anywhere in the chain,
        // including a null outbox source, end in the logged error callback.
        syncDisposable = trackGoOnline(reason)
                .andThen(appProvider.goOnline()) // Set Online Flag
                .observeOn(scheduler) // Continue on the injected scheduler
                .andThen(createSyncFlow(syncDialogController, activity, reason)) // Perform Sync Operation
                .subscribe(// Subscriber
                        () -> { // On Complete Action
                            timber.log.Timber.v("Successfully sync'd and went online");
                        },
                        e -> { // On Error
                            timber.log.Timber.e(e, "Error syncing");
                        });
    }

    /**
     * Publishes the result first, then adjusts the cache, then records analytics. With no cache
     * manager available, only publishing and analytics happen.
     */
    private void onSyncResult(OfflineSyncResult result, AppseeAnalyticsTracker.ReconnectReason reason) {
        // Publish result
        resultSubject.postValue(result);
        // Clear cache if needed
        com.zennetec.sdk.offline.OfflineSyncManager cacheRepository = cacheProvider.get();
        // A successful sync clears offline data and disables offline mode; a failed sync
        // re-enables offline mode.
        if (cacheRepository != null && result.status == OfflineSyncResult.Status.SUCCESS) {
            timber.log.Timber.e("Clearing offline cache due to successful sync");
            cacheRepository.clearOfflineData(false);
            cacheRepository.setOfflineEnabled(false);
        } else if (cacheRepository != null && result.status == OfflineSyncResult.Status.FAILURE) {
            cacheRepository.setOfflineEnabled(true);
        }
        trackSyncComplete(result);
    }

    /**
     * Builds a one-entry map keyed by the ONLINE_METHOD key string, with the reason's string
     * value.
     */
    private HashMap<String, Object> buildAnalyticsParams(AppseeAnalyticsTracker.ReconnectReason reason) {
        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.put(AppseeAnalyticsTracker.AppseeKey.ONLINE_METHOD.getKeyString(), reason.getStringValue());
        return analyticsParams;
    }

    /**
     * Creates a Sync {@link Completable} flow.
     */
    private Completable createSyncFlow(SyncDialog.SyncController syncDialogController, Activity activity, AppseeAnalyticsTracker.ReconnectReason reason) {
        // Resolved once per flow. A null source yields an error Completable, which startSync's
        // error callback logs.
        OutboxViewModel outboxViewModel = outboxRepositoryProvider.get();

        if (outboxViewModel == null) {
            return Completable.error(new Exception("Null outboxItemRepository"));
        }

        return outboxViewModel.getPendingCount()
                .flatMapCompletable(count -> {
                    // With nothing pending and offline mode off, the flow completes at once, with
                    // no dialog and no result published.
                    if (!hasItemsToSync(count)) {
                        return Completable.complete();
                    }

                    // The progress dialog needs an AppCompatActivity's fragment manager. For other
                    // activities the sync still runs, but with no dialog.
                    if (activity instanceof AppCompatActivity) {
                        NonCancelableSyncProgressDialogFragment dialogView = new NonCancelableSyncProgressDialogFragment(syncDialogController, (AppCompatActivity) activity);
                        dialogView.show(((AppCompatActivity) activity).getSupportFragmentManager(), "dialog");
                    }
                    // doOnComplete and doOnError publish the outcome as a side effect. An error
                    // still propagates to startSync's error handler.
                    return outboxViewModel.syncNow()
                            .doOnComplete(() -> onSyncResult(new OfflineSyncResult(OfflineSyncResult.Status.SUCCESS),
                                    reason))
                            .doOnError(e -> onSyncResult(new OfflineSyncResult(OfflineSyncResult.Status.FAILURE, e),
                                    reason));
                });
    }

    /**
     * Returns true when count is above zero or the SDK cache reports offline enabled. For example,
     * a count of 0 with offline enabled gives true, and a null count with no cache manager gives
     * false.
     */
    private boolean hasItemsToSync(Integer count) {
        // Sync can proceed if either the outbox has items to sync, or offline mode is enabled
        com.zennetec.sdk.offline.OfflineSyncManager cacheRepository = cacheProvider.get();
        if (cacheRepository != null) {
            return (count != null && count > 0) || cacheRepository.isOfflineEnabled();
        } else {
            return count != null && count > 0;
        }
    }

    /**
     * Disposing stops the chain, so a sync cancelled before syncNow finishes posts no result.
     */
    void cancelSync() {
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
    }

    /**
     * Falls back to a Single of 0 when no outbox source is available, instead of returning null.
     */
    Single<Integer> getPendingCount() {
        OutboxViewModel outboxViewModel = outboxRepositoryProvider.get();
        return outboxViewModel == null ?
                Single.just(0) :
                outboxViewModel.getPendingCount();
    }

    SingleEventLiveData<OfflineSyncResult> getSyncResults() {
        return resultSubject;
    }

    private Completable trackGoOnline(AppseeAnalyticsTracker.ReconnectReason reason) {
        // fromAction defers the work to subscription time, and a missing tracker returns without
        // error, so it does not stop the sync.
        return Completable.fromAction(() -> {
            AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
            if (analyticsTracker == null) {
                return;
            }

            analyticsTracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.GO_ONLINE.getEventString(),
                    buildAnalyticsParams(reason));
        });
    }

    private void trackSyncComplete(OfflineSyncResult result) {
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker == null) {
            return;
        }

        // Any status other than SUCCESS is reported as the ERROR result.
        String resultValue = result.status == OfflineSyncResult.Status.SUCCESS ?
                AppseeAnalyticsTracker.OperationResult.SUCCESS.getStringValue() :
                AppseeAnalyticsTracker.OperationResult.ERROR.getStringValue();

        HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.put(AppseeAnalyticsTracker.AppseeKey.SYNC_STATUS.getKeyString(), resultValue);

        analyticsTracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.SYNC_COMPLETE.getEventString(),
                analyticsParams);
    }
}
