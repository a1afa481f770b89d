package com.zennetec.mobilesky.ui.offline;

import androidx.annotation.Nullable;

import com.zennetec.sdk.offline.Failure;
import com.zennetec.sdk.offline.Success;
import com.zennetec.sdk.offline.OfflineSyncState;

import timber.log.Timber;

/**
 * OfflineSnackbarState handles the decision of if a {@link OfflineSyncState} should be shown to the user.
 */
public final class OfflineSnackbarState {

    /**
     * Flag to track whether the user should be updated while a sync operation is in progress.
     */
    private boolean updateUser;

    /**
     * Flag to track if the user has shown the result of this sync operation after sync has finished executing.
     */
    private boolean userShownEndResult = true;

    /**
     * Called when a download request has been started.
     */
    public void startDownload() {
        Timber.v("New download started; updateUser = TRUE; userShownEndResult = false");
        updateUser = true;
        userShownEndResult = false;
    }

    /**
     * Called when a sync request has completed
     */
    public void finishDownload() {
        updateUser = false;
        userShownEndResult = true;
    }

    public void setUpdateUser(boolean updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserShownEndResult(boolean userShownEndResult) {
        this.userShownEndResult = userShownEndResult;
    }

    /**
     * End results (null, Failure, Success) show only while userShownEndResult is
     * false; any other result shows only while updateUser is true. No flag changes here, so an end
     * result keeps returning true until setUserShownEndResult(true) is called. E.g. after
     * startDownload a Failure returns true; after finishDownload it returns false.
     */
    public boolean shouldShowSnackbar(@Nullable OfflineSyncState status) {
        boolean isSuccessOrError = (status instanceof Success) || (status instanceof Failure) || status == null;
        boolean showSnackbar = (isSuccessOrError && !userShownEndResult) || (!isSuccessOrError && updateUser);

        Timber.v("Should show snackbar? %s status: %s, updateUser: %s, userShownResult: %s, ",
                showSnackbar ? "TRUE" : "FALSE",
                status != null ? status.toString() : "(null)",
                updateUser ? "TRUE" : "FALSE",
                userShownEndResult ? "TRUE" : "FALSE");

        return showSnackbar;
    }
}
