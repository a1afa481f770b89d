package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

/**
 * Static helpers that write straight into the activity's package-visible fields. Making those
 * fields private would break these assignments.
 */
public final class SecuritySettingsActivity_MembersInjector implements MembersInjector<SecuritySettingsActivity> {
  public static void injectSecurityPolicy(SecuritySettingsActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeManager(SecuritySettingsActivity instance,
      ThemeColors themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectThemeHelper(SecuritySettingsActivity instance,
      ThemedActivityHelper themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectViewModelFactory(SecuritySettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
