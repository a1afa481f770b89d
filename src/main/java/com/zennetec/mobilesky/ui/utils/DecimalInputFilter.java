/*
 * Input filter that rebuilds the text as it would read after the edit and keeps the edit only if
 * Double.valueOf parses it; null keeps the change and an empty string drops the inserted
 * characters.
 */
package com.zennetec.mobilesky.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalInputFilter
  implements InputFilter
{
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString();
    try
    {
      // Deletions and a lone typed minus pass before parsing, so typing '-' into an empty field
      // can start a negative number.
      if ((TextUtils.isEmpty(source)) || (source.equals("-"))) {
        return null;
      }
      Double.valueOf(text);
      return null;
    }
    catch (NumberFormatException e) {}
    return "";
  }
}
