/*
 * Adapts TextWatcher to a single callback that receives the full text as a String after each edit.
 * The other two hooks are empty and final, so subclasses cannot override them.
 */
package com.zennetec.mobilesky.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeWatcher implements TextWatcher {

    private TextCallback callback;

    public TextChangeWatcher(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        callback.onTextChanged2(s.toString());
    }

    public interface TextCallback {
        void onTextChanged2(String newText);
    }
}
