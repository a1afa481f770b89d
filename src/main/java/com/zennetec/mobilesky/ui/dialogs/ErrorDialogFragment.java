/*
 * Shows an error message with one button, styled BasicErrorDialog. Cancelling and tapping the
 * button both go through handleDismiss. If a DismissListener is registered it takes over
 * completely; otherwise the dialog is dismissed and, when one was supplied, the TaskStackBuilder's
 * activities are started.
 */
package com.zennetec.mobilesky.ui.dialogs;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;

import com.zennetec.requestor.R;

public class ErrorDialogFragment extends AlertDialogFragment {

    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }

    public ErrorDialogFragment() {
        // Empty constructor required for DialogFragment
    }

    private DismissListener dismissListener;

    /**
     * Creates a generic error dialog fragment with given error message and single button
     * @param errorMessage the error message
     * @param buttonMessage the message for the button
     * @return the new dialog fragment
     */
    public static ErrorDialogFragment newInstance(String errorMessage, String buttonMessage) {
        // With no stack builder, dismissing only closes the dialog.
        return newInstanceWithStack(errorMessage, buttonMessage, null);
    }

    public static ErrorDialogFragment newInstanceWithStack(String errorMessage, String buttonMessage,
                                                           TaskStackBuilder stackBuilder) {
        ErrorDialogFragment newInstance = new ErrorDialogFragment();
        newInstance.taskStackBuilder = stackBuilder;
        // Title and negative text are null, so configure stores no keys for them and the dialog
        // shows only the message and the positive button.
        newInstance.configure(null, errorMessage, buttonMessage,
                null, R.style.BasicErrorDialog);

        return newInstance;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        handleDismiss(dialog);
    }

    @Override
    protected void onPositiveClick(DialogInterface dialogInterface, int whichButton) {
        handleDismiss(dialogInterface);
    }

    private void handleDismiss(DialogInterface dialogInterface) {
        // The listener branch neither dismisses nor starts the task stack, so a listener must
        // close the dialog itself if it should go away.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        } else {
            dialogInterface.dismiss();

            if (taskStackBuilder != null) {
                taskStackBuilder.startActivities();
            }
        }
    }

    TaskStackBuilder taskStackBuilder;
}
