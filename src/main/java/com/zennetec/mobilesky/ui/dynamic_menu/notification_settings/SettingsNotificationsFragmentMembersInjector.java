/*
 * Fills the theme colors and view-model factory fields of a SettingsNotificationsFragment, either
 * together through injectMembers or one at a time through the static setters. injectMembers
 * resolves both providers on every call and assigns theme before the view-model factory, replacing
 * earlier values.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class SettingsNotificationsFragmentMembersInjector implements dagger.MembersInjector<SettingsNotificationsFragment> {
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsNotificationsFragmentMembersInjector(javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<SettingsNotificationsFragment> create(javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsNotificationsFragmentMembersInjector(themeColorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsNotificationsFragment instance) {
    injectTheme(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the fragment field directly, so that field must stay visible to this package.
   */
  public static void injectTheme(SettingsNotificationsFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(SettingsNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
