/*
 * Lets the user cut, copy or share the selected text of an EditText, handling those menu items
 * itself. Cut and copy put the selection on the system clipboard under the label "Confidential".
 * When the confidential flag is set, the share item clears the clipboard and closes the mode
 * instead of sending text. Items it does not handle are left to the system.
 */
package com.zennetec.sdk.mam.ui.views;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class TextSelectionActionCallback implements ActionMode.Callback {

    private EditText editText;
    private Context context;
    private boolean confidential;

    public TextSelectionActionCallback(EditText editText, Context context, boolean confidential) {
        this.editText = editText;
        this.context = context;
        this.confidential = confidential;
    }

    private void copySelection() {
        // Selection start can be after end when the user drags backwards, so min and max order the
        // bounds; for start 7 and end 3 this copies subSequence(3, 7).
        CharSequence selectedText = editText.getText().subSequence(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        copyToClipboard(editText.getContext(), selectedText.toString());
    }

    private void cutSelection() {
        // The bounds are worked out once, before any edit, so the delete below removes exactly the
        // range that was copied.
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        CharSequence selectedText = editText.getText().subSequence(start, end);
        copyToClipboard(editText.getContext(), selectedText.toString());
        // The delete must come after the copy, because once the text is deleted the range no
        // longer holds the selection.
        editText.getText().delete(start, end);
    }

    private void copyToClipboard(Context context, String text) {
        ClipData clip = ClipData.newPlainText("Confidential", text);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // If no clipboard service is returned, the method returns quietly and nothing is copied.
        if (clipboard == null) {
            return;
        }

        clipboard.setPrimaryClip(clip);
    }

    private void clearClipboard() {
        // Passing null text replaces the primary clip with one that carries no text, so the last
        // copied selection is no longer on the clipboard.
        copyToClipboard(editText.getContext(), null);
    }

    private void shareSelection() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, editText.getText().subSequence(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), Math.max(editText.getSelectionStart(), editText.getSelectionEnd())));
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, null);
        context.startActivity(shareIntent);
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        // Returns true for handled items, and false for any other item so the system handles it.
        switch (item.getItemId()) {
            case android.R.id.cut:
                cutSelection();
                mode.finish();
                return true;
            case android.R.id.copy:
                copySelection();
                mode.finish();
                return true;
            case android.R.id.shareText:
                // A confidential share sends nothing and closes the mode; a normal share opens the
                // chooser and leaves the mode open.
                if (confidential) {
                    clearClipboard();
                    mode.finish();
                    return true;
                } else {
                    shareSelection();
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        // Don't override the default actions
        return true;
    }

    @Override
    public void onDestroyActionMode(final ActionMode mode) {
        // Nothing to override
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }
}
