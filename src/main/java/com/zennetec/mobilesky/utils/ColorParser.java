/*
 * Parses a color string into a color int, returning the given default for null, empty or
 * unparseable input and logging parse failures.
 */
package com.zennetec.mobilesky.utils;

import android.graphics.Color;
import android.text.TextUtils;

import timber.log.Timber;

public class ColorParser {
  public static int parseColorOrDefault(String color, int defaultColor) {
    if (TextUtils.isEmpty(color)) {
      return defaultColor;
    }

    try {
      return Color.parseColor(color);
    } catch (RuntimeException e) {
      Timber.e(e, "Illegal background color: %s", color);
      return defaultColor;
    }
  }
}
