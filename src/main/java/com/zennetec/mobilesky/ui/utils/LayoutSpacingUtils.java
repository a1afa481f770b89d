/*
 * Applies the margin_3x dimension as left padding on a TextView, clearing its other paddings, and
 * as both content insets of a Toolbar.
 */
package com.zennetec.mobilesky.ui.utils;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zennetec.requestor.R;

public class LayoutSpacingUtils
{
  public static void applyMarginPadding(TextView textView)
  {
    // getDimension returns pixels as a float, and the cast truncates it, so 23.9 becomes 23.
    textView.setPadding((int)textView.getResources().getDimension(R.dimen.margin_3x), 0, 0, 0);
  }
  
  public static void applyToolbarInsets(Toolbar toolbar)
  {
    int inset = (int)toolbar.getResources().getDimension(R.dimen.margin_3x);
    toolbar.setContentInsetsAbsolute(inset, inset);
  }
}
