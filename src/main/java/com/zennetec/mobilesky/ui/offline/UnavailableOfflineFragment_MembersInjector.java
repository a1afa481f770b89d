/*
 * Dagger members injector for UnavailableOfflineFragment that sets only its themeColors field. It
 * resolves the ThemeColors provider again on every injectMembers call.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import javax.inject.Provider;

public final class UnavailableOfflineFragment_MembersInjector implements MembersInjector<UnavailableOfflineFragment> {
  private final Provider<ThemeColors> themeHelperProvider;

  public UnavailableOfflineFragment_MembersInjector(Provider<ThemeColors> themeHelperProvider) {
    this.themeHelperProvider = themeHelperProvider;
  }

  /**
   * Returns the injector as its MembersInjector interface, with the provider not yet resolved.
   */
  public static MembersInjector<UnavailableOfflineFragment> create(Provider<ThemeColors> themeHelperProvider) {
    return new UnavailableOfflineFragment_MembersInjector(themeHelperProvider);
  }

  @Override
  public void injectMembers(UnavailableOfflineFragment instance) {
    injectThemeHelper(instance, themeHelperProvider.get());
  }

  /**
   * Despite the theme helper name, this writes a ThemeColors value into themeColors, with no null
   * check.
   */
  public static void injectThemeHelper(
      UnavailableOfflineFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
