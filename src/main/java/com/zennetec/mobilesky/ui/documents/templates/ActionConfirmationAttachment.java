/*
 * Shows a confirmation dialog for an attachment write-back action, using a title, message, button
 * labels and theme supplied by the caller. showAttachmentConfirmation wraps the action with
 * Parceler, stores it with the optional texts in the fragment arguments and shows the fragment.
 * onAttach finds the listener on the parent fragment or the host context, and onCreateDialog
 * rebuilds the dialog from the stored arguments. Confirming passes the same action back through
 * OnAttachmentConfirmedListener, while cancelling only dismisses.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

import org.parceler.Parcels;

public class ActionConfirmationAttachment extends DialogFragment {
    public static final String TAG = ActionConfirmationAttachment.class.getSimpleName();
    /**
     * Set in onAttach, which throws if neither the parent fragment nor the context implements the
     * interface.
     */
    private OnAttachmentConfirmedListener listener;

    /**
     * Labels longer than 12 characters are cut to 12 and get an ellipsis, so "Upload attachment"
     * (17) becomes "Upload attac…" (13). Null passes through unchanged.
     */
    private String abbreviateLabel(String label) {
        int TRUNCATED_ACTION_LABEL_MAX_LENGTH = 12;
        if (label != null && label.length() > TRUNCATED_ACTION_LABEL_MAX_LENGTH) {
            return label.substring(0, TRUNCATED_ACTION_LABEL_MAX_LENGTH) + '\u2026';
        }
        return label;
    }

    private ActionManager.WriteBackAction getWriteBackAction() {
        Bundle args = getArguments();
        // Reads the action back from the arguments, so it is still there after the fragment is
        // recreated; with no arguments it returns null, which onCreateDialog turns into an
        // exception.
        return args == null ? null : Parcels.unwrap(args.getParcelable("writeBackAction"));
    }

    public static ActionConfirmationAttachment showAttachmentConfirmation(
            @NonNull FragmentManager fragmentManager,
            @NonNull ActionManager.WriteBackAction writeBackAction,
            @Nullable String title,
            @Nullable String message,
            @Nullable String positive,
            @Nullable String negative,
            @StyleRes int theme
    ) {
        ActionConfirmationAttachment actionConfirmationFragment = new ActionConfirmationAttachment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("writeBackAction", Parcels.wrap(writeBackAction));
        // Null texts are left out of the bundle, so onCreateDialog's getString returns null for
        // them and the dialog shows no title, message or label there.
        if (title != null) {
            arguments.putString("TITLE", title);
        }
        if (message != null) {
            arguments.putString("MESSAGE", message);
        }
        if (positive != null) {
            arguments.putString("POSITIVE_MESSAGE", positive);
        }
        if (negative != null) {
            arguments.putString("NEGATIVE_MESSAGE", negative);
        }
        // A theme of 0 is not stored, so onCreateDialog reads its default of 0 and
        // AlertDialog.Builder falls back to the context's default alert dialog theme.
        if (theme != 0) {
            arguments.putInt("THEME", theme);
        }
        actionConfirmationFragment.setArguments(arguments);
        // show commits a fragment transaction that runs later, so the returned instance is not yet
        // attached when the caller gets it.
        actionConfirmationFragment.show(fragmentManager, TAG);
        return actionConfirmationFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The parent fragment is checked first, so a dialog shown from a fragment reports to that
        // fragment even when the activity also implements the interface; throwing here makes a
        // wrong host fail at attach time rather than on click.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof OnAttachmentConfirmedListener) {
            listener = (OnAttachmentConfirmedListener) parentFragment;
        } else if (context instanceof OnAttachmentConfirmedListener) {
            listener = (OnAttachmentConfirmedListener) context;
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
        // A missing action and an action without a redirection both stop here, even though this
        // dialog takes its texts from the arguments.
        if (redirection == null) {
            throw new RuntimeException("Redirection not found");
        }
        // args cannot be null at this point, because a null bundle would have made action null and
        // thrown above.
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, args.getInt("THEME", 0));
        builder.setTitle(args.getString("TITLE"));
        builder.setMessage(args.getString("MESSAGE"));
        builder.setPositiveButton(abbreviateLabel(args.getString("POSITIVE_MESSAGE")),
                (dialog, which) -> {
                    if (listener != null) {
                        // Passes the action unwrapped when the dialog was created, not a fresh
                        // copy read from the arguments.
                        listener.onActionConfirmed(action);
                    }
                    dialog.dismiss();
                });
        builder.setNegativeButton(abbreviateLabel(args.getString("NEGATIVE_MESSAGE")),
                (dialog, which) -> dialog.dismiss());
        return builder.create();
    }

    /**
     * Implemented by whichever host onAttach resolves: the parent fragment first, then the
     * activity.
     */
    public interface OnAttachmentConfirmedListener {
        void onActionConfirmed(ActionManager.WriteBackAction action);
    }
}
