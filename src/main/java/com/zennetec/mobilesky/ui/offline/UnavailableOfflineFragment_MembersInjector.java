package com.zennetec.mobilesky.ui.offline;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class UnavailableOfflineFragment_MembersInjector implements MembersInjector<UnavailableOfflineFragment> {
  /**
   * Writes themeColors directly, so that field must stay non-private.
   */
  public static void injectThemeHelper(
      UnavailableOfflineFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
