/*
 * Asks the user to confirm a write-back action that carries a redirection, taking the message and
 * both button labels from that redirection. showActionConfirmation stores only the
 * Parceler-wrapped action in the arguments. onAttach finds the listener on the parent fragment or
 * the host context, and onCreateDialog unwraps the action again to build the dialog. On confirm
 * the listener gets the redirection title with the shortened confirm label first, then the action
 * itself.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

import org.parceler.Parcels;

public class ActionConfirmationDialog extends DialogFragment {
    public static final String TAG = ActionConfirmationDialog.class.getSimpleName();
    private OnDialogActionListener listener;

    private String abbreviateLabel(String label) {
        int TRUNCATED_ACTION_LABEL_MAX_LENGTH = 12;
        // The test is >=, so a label of exactly 12 characters is also cut: "Confirm save" (12)
        // becomes "Confirm save…" (13), while an 11-character label passes unchanged.
        if (label != null && label.length() >= TRUNCATED_ACTION_LABEL_MAX_LENGTH) {
            return label.substring(0, TRUNCATED_ACTION_LABEL_MAX_LENGTH) + '\u2026';
        }
        return label;
    }

    private ActionManager.WriteBackAction getWriteBackAction() {
        Bundle args = getArguments();
        return args == null ? null : Parcels.unwrap(args.getParcelable("writeBackAction"));
    }

    public static void showActionConfirmation(
            @NonNull FragmentManager fragmentManager,
            @NonNull ActionManager.WriteBackAction writeBackAction
    ) {
        ActionConfirmationDialog actionConfirmationFragment = new ActionConfirmationDialog();
        Bundle args = new Bundle();
        // Only the action is stored; every visible text is read from its redirection in
        // onCreateDialog.
        args.putParcelable("writeBackAction", Parcels.wrap(writeBackAction));
        actionConfirmationFragment.setArguments(args);
        actionConfirmationFragment.show(fragmentManager, TAG);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Parent fragment first, then the context; a host implementing neither makes attach fail.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof OnDialogActionListener) {
            listener = (OnDialogActionListener) parentFragment;
        } else if (context instanceof OnDialogActionListener) {
            listener = (OnDialogActionListener) context;
        } else {
            throw new RuntimeException("Listener not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = Objects.requireNonNull(getContext(), "Fragment without context");

        final ActionManager.WriteBackAction action = getWriteBackAction();
        final Redirection redirection = action == null ? null : action.getRedirection();
        // Every text in this dialog comes from the redirection, so without one there is nothing to
        // show.
        if (redirection == null) {
            throw new RuntimeException("Redirection not found");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(redirection.getConformationText());
        builder.setPositiveButton(abbreviateLabel(redirection.getConfirmLabel()),
                (dialog, which) -> {
                    if (listener != null) {
                        // Sends the same shortened label that appears on the button, and does so
                        // before onActionConfirmed.
                        listener.onRedirectionConfirmed(redirection.getTitle(),
                                abbreviateLabel(redirection.getConfirmLabel()));
                        listener.onActionConfirmed(action);
                    }
                    dialog.dismiss();
                });
        builder.setNegativeButton(abbreviateLabel(redirection.getCancelLabel()),
                (dialog, which) -> dialog.dismiss());
        return builder.create();
    }

    /**
     * tabLabel receives the redirection's title.
     */
    public interface OnDialogActionListener {
        void onRedirectionConfirmed(String tabLabel, String confirmLabel);

        void onActionConfirmed(ActionManager.WriteBackAction action);
    }
}
