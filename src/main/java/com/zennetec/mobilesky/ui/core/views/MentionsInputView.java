/*
 * View-side contract for mention input: showing and hiding suggestions of type T, and reading or
 * moving the cursor.
 */
package com.zennetec.mobilesky.ui.core.views;

public interface MentionsInputView<T> {
    void onMentionsCleared();
    void showSuggestions(T suggestions);
    void hideSuggestions();
    int getEditTextSelectionEnd();
    void setEditTextSelection(int position);
}
