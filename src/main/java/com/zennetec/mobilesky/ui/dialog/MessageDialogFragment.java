/*
 * A dialog fragment that shows a message and one button: newInstance stores both texts in the
 * arguments, onCreateDialog builds an AlertDialog from them, and onDismiss forwards each close to
 * the listener the host set.
 */
package com.zennetec.mobilesky.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog with a message and one button that closes it. The dismiss listener hears every way the
 * dialog closes.
 */
public class MessageDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_BUTTON = "button";

    private DialogInterface.OnDismissListener onDismissListener;

    public static MessageDialogFragment newInstance(String message, String buttonText) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON, buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Not kept across recreation; the host sets it again.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The button closes the dialog itself; that close, like Back or a cancel, ends in
        // onDismiss.
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(args.getString(ARG_BUTTON), (dialog, which) -> dialog.dismiss())
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the fragment is already being removed when the listener hears of
        // it; a null listener is skipped.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
