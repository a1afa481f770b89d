package com.zennetec.mobilesky.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Base dialog fragment that builds an {@link AlertDialog} from the texts and theme
 * stored in its arguments.
 */
public abstract class AlertDialogFragment extends DialogFragment {

    /**
     * Static dialog fragment with keys in bundle as "KEY" + "_MESSAGE"
     * Prefer using newInstance methods in subclasses
     */
    public AlertDialogFragment() { }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Missing arguments are treated as an empty bundle, which gives a dialog with no title,
        // message or buttons.
        Bundle arguments = (getArguments() != null)? getArguments() : new Bundle();
        // getInt returns 0 when no theme was stored, and 0 selects the builder's default theme
        // below.
        int themeResId = arguments.getInt(KEY_THEME);

        Context safeContext = requireContext();
        AlertDialog.Builder builder =  (themeResId != 0)?
            new AlertDialog.Builder(safeContext, themeResId) : new AlertDialog.Builder(safeContext);

        // Only keys present in the bundle are applied, so a button appears only if its text was
        // stored. Unknown keys are ignored.
        for (String key : arguments.keySet()) {
            switch (key) {
                case KEY_TITLE:
                    builder.setTitle(arguments.getString(KEY_TITLE));
                    break;
                case KEY_MESSAGE:
                    builder.setMessage(arguments.getString(KEY_MESSAGE));
                    break;
                case KEY_POSITIVE_MESSAGE:
                    // Clicks go to the overridable hooks below, so subclasses decide what each
                    // button does.
                    builder.setPositiveButton(arguments.getString(KEY_POSITIVE_MESSAGE), this::onPositiveClick);
                    break;
                // configure has no neutral parameter, so this case runs only if the arguments
                // already hold this key.
                case KEY_NEUTRAL_MESSAGE:
                    builder.setNeutralButton(arguments.getString(KEY_NEUTRAL_MESSAGE), this::onNeutralClick);
                    break;
                case KEY_NEGATIVE_MESSAGE:
                    builder.setNegativeButton(arguments.getString(KEY_NEGATIVE_MESSAGE), this::onNegativeClick);
                    break;
            }
        }

        return builder.create();
    }

    /**
     * Stores the given dialog texts and theme in the fragment arguments.
     *
     * @param title            the dialog title
     * @param message          the dialog message
     * @param positiveMessage  the positive button message
     * @param negativeMessage  the negative button message
     * @param themeResId       the theme to use for the dialog
     */
    public void configure(String title, String message,
                          String positiveMessage, String negativeMessage, int themeResId) {

        // A fresh bundle replaces any earlier arguments, so repeated calls do not merge.
        // setArguments fails once the fragment is added and its state is saved.
        Bundle configuration = new Bundle();

        // Null texts are left out rather than stored, so the matching title, message or button is
        // omitted from the dialog.
        if (title != null)
            configuration.putString(KEY_TITLE, title);
        if (message != null)
            configuration.putString(KEY_MESSAGE, message);
        if (positiveMessage != null)
            configuration.putString(KEY_POSITIVE_MESSAGE, positiveMessage);
        if (negativeMessage != null)
            configuration.putString(KEY_NEGATIVE_MESSAGE, negativeMessage);

        // Zero means no theme. Leaving the key out makes onCreateDialog read 0 and use the
        // default.
        if (themeResId != 0)
            configuration.putInt(KEY_THEME, themeResId);

        setArguments(configuration);
    }

    /**
     * The default hooks do nothing, and AlertDialog still dismisses itself after any button click.
     */
    protected void onPositiveClick(DialogInterface dialogInterface, int whichButton) {
        // Optionally handle a positive click
    }

    protected void onNegativeClick(DialogInterface dialogInterface, int whichButton) {
        // Optionally handle a negative click
    }

    protected void onNeutralClick(DialogInterface dialogInterface, int whichButton) {
        // Optionally handle a neutral click
    }

    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_MESSAGE = "MESSAGE";
    private static final String KEY_POSITIVE_MESSAGE = "POSITIVE_MESSAGE";
    private static final String KEY_NEGATIVE_MESSAGE = "NEGATIVE_MESSAGE";
    private static final String KEY_NEUTRAL_MESSAGE = "NEUTRAL_MESSAGE";

    private static final String KEY_THEME = "THEME";
}
