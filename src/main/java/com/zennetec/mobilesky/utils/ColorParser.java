package com.zennetec.mobilesky.utils;

import android.graphics.Color;
import android.text.TextUtils;

import l.a.a;

public class ColorParser {
  public static int parseColorOrDefault(String color, int defaultColor) {
    if (TextUtils.isEmpty(color)) {
      return defaultColor;
    }

    // Color.parseColor throws on unrecognized formats, so bad input is logged and the default is
    // returned instead.
    try {
      return Color.parseColor(color);
    } catch (RuntimeException e) {
      a.e(e, "Illegal background color: %s", color);
      return defaultColor;
    }
  }
}
