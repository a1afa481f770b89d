/*
 * Builds the spinner dialog each time the fragment creates its dialog, so it is built again when
 * the fragment is recreated.
 */
package com.zennetec.mobilesky.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A blocking, non-cancelable dialog that shows an indeterminate spinner while work runs.
 */
public class AppProgressDialog extends DialogFragment {

    public static final String TAG = "AppProgressDialog";

    public AppProgressDialog() {
        // Set on the fragment in the constructor, so back presses and outside taps cannot dismiss
        // it, and the flag holds for every instance, including recreated ones.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(requireContext());
        progressBar.setIndeterminate(true);
        // The AlertDialog is made non-cancelable as well, matching the fragment's flag.
        return new AlertDialog.Builder(requireContext())
                .setView(progressBar)
                .setCancelable(false)
                .create();
    }
}
