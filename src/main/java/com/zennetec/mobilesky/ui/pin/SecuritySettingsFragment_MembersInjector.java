/*
 * Fills SecuritySettingsFragment's theme colors, themed activity helper and view model factory
 * fields from providers. It calls each provider once per injectMembers and writes through static
 * helpers that assign the fields directly within the shared package. Unlike the activity injector,
 * it sets no Android injector.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import javax.inject.Provider;

public final class SecuritySettingsFragment_MembersInjector implements MembersInjector<SecuritySettingsFragment> {
  private final Provider<ThemeColors> themeManagerProvider;

  private final Provider<ThemedActivityHelper> themeHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SecuritySettingsFragment_MembersInjector(Provider<ThemeColors> themeManagerProvider, Provider<ThemedActivityHelper> themeHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SecuritySettingsFragment> create(Provider<ThemeColors> themeManagerProvider, Provider<ThemedActivityHelper> themeHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SecuritySettingsFragment_MembersInjector(themeManagerProvider, themeHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecuritySettingsFragment instance) {
    // The three writes are independent, so their order does not matter.
    injectThemeManager(instance, themeManagerProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectThemeManager(SecuritySettingsFragment instance,
      ThemeColors themeManager) {
    // The parameter is named themeManager, but the fragment field it fills is themeColors.
    instance.themeColors = themeManager;
  }

  public static void injectThemeHelper(SecuritySettingsFragment instance,
      ThemedActivityHelper themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectViewModelFactory(SecuritySettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The view model factory is stored for the fragment to use; nothing here builds a view model.
    instance.viewModelFactory = viewModelFactory;
  }
}
