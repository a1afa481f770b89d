package com.zennetec.mobilesky.ui.offline;

import c.b_2;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class UnavailableOfflineFragment_MembersInjector implements b_2<UnavailableOfflineFragment> {
  /**
   * Writes themeColors directly, so that field must stay non-private.
   */
  public static void injectThemeHelper(
      UnavailableOfflineFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
