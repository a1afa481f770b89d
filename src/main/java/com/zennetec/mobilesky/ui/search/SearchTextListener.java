/*
 * Two text callbacks, one for edits and one for submission.
 */
package com.zennetec.mobilesky.ui.search;

public interface SearchTextListener {
  void onTextChanged(String text);

  void onTextSubmitted(String text);
}
