/*
 * Full-screen dialog fragment showing an upload message, an optional cancel control and progress
 * through a LiveData-bound layout. The message and cancellable values are kept both in UploadState
 * and in the fragment arguments. onCreateDialog copies them from the arguments back into the state
 * each time the dialog is built, so they survive recreation. Progress lives only in the state
 * object. Tapping the title or a system cancel notifies the CancelListener.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.databinding.UploadDialogBinding;
import com.zennetec.requestor.R;

import java.util.Objects;

public class UploadDialog extends DialogFragment {
    public static final String TAG = UploadDialog.class.getSimpleName();

    private UploadState state = new UploadState();
    private CancelListener cancelListener;

    private void bindLayout(UploadDialogBinding binding) {
        binding.setUploadState(state);
        binding.setLifecycleOwner(this);
        // Tapping the title notifies the listener first and then dismisses the dialog.
        binding.title.setOnClickListener((view) -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
    }

    private void applyDialogArguments() {
        state.setMessage(getMessageArgument());
        state.setCancellable(isCancellableArgument());
    }

    private boolean isCancellableArgument() {
        Bundle arguments = getArguments();
        // A missing bundle or missing key reads as not cancellable.
        return arguments != null && arguments.getBoolean("cancellable", false);
    }

    private String getMessageArgument() {
        Bundle arguments = getArguments();
        // A missing bundle gives a null message.
        return arguments != null ? arguments.getString("message") : null;
    }

    public static UploadDialog newInstance(String message, boolean cancellable) {
        UploadDialog dialog = new UploadDialog();
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        arguments.putBoolean("cancellable", cancellable);
        dialog.setArguments(arguments);
        dialog.setCancelable(cancellable);
        return dialog;
    }

    public void setCancellable(boolean cancellable) {
        // The new value goes to the live state and, once arguments exist, into them as well, so a
        // rebuilt dialog keeps it.
        state.cancellable.setValue(cancellable);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putBoolean("cancellable", cancellable);
        }
    }

    public void setMessage(String message) {
        state.message.setValue(message);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("message", message);
        }
    }

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

    /**
     * Only the LiveData reference is stored; it is not written to the arguments.
     */
    public void setProgress(LiveData<Integer> progress) {
        state.setProgress(progress);
    }

    public boolean isDialogShowing() {
        // True only while the fragment is added, its dialog exists and is showing, and it is not
        // being removed.
        return isAdded() && getDialog() != null && this.getDialog().isShowing() && !isRemoving();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        // Throws with this message if the fragment has no context when the dialog is built.
        Context context = Objects.requireNonNull(getContext(), "Dialog without Context");
        UploadDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_upload, null, false);
        bindLayout(binding);
        dialog.setContentView(binding.getRoot());
        // Runs after binding, so the arguments' values reach the observed LiveData each time the
        // dialog is created.
        applyDialogArguments();
        Window window = Objects.requireNonNull(dialog.getWindow(), "Dialog without Window");
        // Minus one is MATCH_PARENT in both directions, making the window full-screen.
        window.setLayout(-1, -1);
        // A transparent background, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Flag 2 is FLAG_DIM_BEHIND; clearing it stops the screen behind from dimming.
        window.clearFlags(2);
        return dialog;
    }

    public static class UploadState {
        private MutableLiveData<String> message = new MutableLiveData<>();
        private MutableLiveData<Boolean> cancellable = new MutableLiveData<>();
        /**
         * Stays null until setProgress is called, so getProgressLive can return null.
         */
        private LiveData<Integer> progress;

        void setMessage(String message) {
            this.message.setValue(message);
        }

        void setCancellable(boolean cancellable) {
            this.cancellable.setValue(cancellable);
        }

        void setProgress(LiveData<Integer> progress) {
            this.progress = progress;
        }

        public LiveData<Boolean> getCancellableLive() {
            return cancellable;
        }

        public LiveData<String> getMessageLive() {
            return message;
        }

        public LiveData<Integer> getProgressLive() {
            return progress;
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
