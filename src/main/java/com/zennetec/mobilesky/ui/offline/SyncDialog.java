package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

/**
 * Base of the offline sync dialogs (go online and sync, stale or expired cache, clear cache, sync
 * progress). The buttons report to a SyncController, the screen that runs the outbox sync.
 */
public abstract class SyncDialog extends AlertDialogFragment {

    /**
     * Stores the texts and style the dialog is built from; a null text leaves that part out.
     */
    protected void setupDialog(String title, String message, String positiveText, String negativeText, int themeResId) {
        configure(title, message, positiveText, negativeText, themeResId);
    }

    /**
     * What a screen that syncs the outbox offers the sync dialogs and the sync flow. Only starting
     * the sync is required; each screen handles the outcomes it shows.
     */
    public interface SyncController {

        void startOutboxSync();

        default SingleEventLiveData<OfflineSyncResult> getSyncResultLiveData() {
            return null;
        }

        default void checkOfflineModeAndObserve(AppCompatActivity activity) {
        }

        default void showSyncSuccessMessage(AppCompatActivity activity) {
        }

        default void onSyncRequested() {
        }

        default void onSyncTriggered(boolean isFinalSyncAttempt) {
        }

        default void onSyncDeclined() {
        }

        default void onSyncDismissed() {
        }

        default void onSyncError(AppCompatActivity activity) {
        }

        default void onSyncSuccess(AppCompatActivity activity) {
        }

        default void onSyncDialogDismissed() {
        }

        default void onSyncRetry() {
        }

        default void onSyncCanceled() {
        }

        default void startCacheUpdate(boolean activity) {
        }
    }
}
