/*
 * Sets a SettingsDebugFragment's themeColors field: injectMembers takes a value from the stored
 * provider and passes it to injectThemeColors, which only assigns it.
 */
package com.zennetec.mobilesky.ui.debug;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class SettingsDebugFragmentMembersInjector implements dagger.MembersInjector<SettingsDebugFragment> {
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  public SettingsDebugFragmentMembersInjector(javax.inject.Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static dagger.MembersInjector<SettingsDebugFragment> create(javax.inject.Provider<ThemeColors> themeColorsProvider) {
    return new SettingsDebugFragmentMembersInjector(themeColorsProvider);
  }

  @Override
  public void injectMembers(SettingsDebugFragment instance) {
    injectThemeColors(instance, themeColorsProvider.get());
  }


  /**
   * Usable on its own to set the colors when a ThemeColors object is already at hand, without
   * going through a provider.
   */
  public static void injectThemeColors(SettingsDebugFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
