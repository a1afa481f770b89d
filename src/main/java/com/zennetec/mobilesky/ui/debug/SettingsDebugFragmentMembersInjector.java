package com.zennetec.mobilesky.ui.debug;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class SettingsDebugFragmentMembersInjector implements dagger.MembersInjector<SettingsDebugFragment> {

  /**
   * Writes the field directly, so the field must remain package-visible.
   */
  public static void injectThemeColors(SettingsDebugFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
