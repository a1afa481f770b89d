/*
 * Exposes the outbox contents and pending count to the UI and forwards refresh and removal
 * requests to an OutboxViewModel source. A null source is tolerated: the LiveData getters return
 * empty LiveData and the other calls do nothing. When the view model is cleared, it cancels any
 * sync held by this package's OfflineSyncManager and disposes its disposables.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.offline.SyncStatus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * View Model for the Outbox
 */
public class OfflineOutboxViewModel extends ViewModel {

    private OutboxViewModel outboxRepository;
    private OfflineSyncManager syncManager;
    private CompositeDisposable disposables = new CompositeDisposable();

    OfflineOutboxViewModel(
            OutboxViewModel outboxViewModel,
            OfflineActionHandler offlineActionHandler,
            OfflineModeController offlineModeController,
            OfflineSyncManager syncManager) {
        this.outboxRepository = outboxViewModel;
        this.syncManager = syncManager;
    }

    public void syncOutbox() {
        if (outboxRepository != null) {
            outboxRepository.refresh();
        }
    }

    /**
     * Acts only on items in SYNC_ERROR and removes them from the repository. Items in any other
     * state are left untouched.
     */
    public void retryItem(OutboxItem outboxItem) {
        if (outboxItem.getSyncState() != SyncStatus.SYNC_ERROR) {
            return;
        }

        if (outboxRepository != null) {
            outboxRepository.removeItem(outboxItem);
        }
    }

    public LiveData<Integer> getPendingCount() {
        // Without a repository this returns a fresh MediatorLiveData with no sources, so observers
        // get no value rather than a null LiveData.
        return outboxRepository != null ? outboxRepository.getOutboxCount() : new MediatorLiveData<>();
    }

    public LiveData<List<OutboxItem>> getOutboxItems() {
        return outboxRepository != null ? outboxRepository.getItems() : new MediatorLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        syncManager.cancelSync();
        disposables.dispose();
    }
}
