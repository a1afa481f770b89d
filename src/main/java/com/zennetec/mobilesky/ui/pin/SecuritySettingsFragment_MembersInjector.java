package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;

/**
 * injectThemeManager writes into the fragment's themeColors field; the parameter and field names
 * differ.
 */
public final class SecuritySettingsFragment_MembersInjector implements MembersInjector<SecuritySettingsFragment> {
  public static void injectThemeManager(SecuritySettingsFragment instance,
      ThemeColors themeManager) {
    instance.themeColors = themeManager;
  }

  public static void injectThemeHelper(SecuritySettingsFragment instance,
      ThemedActivityHelper themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectViewModelFactory(SecuritySettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
