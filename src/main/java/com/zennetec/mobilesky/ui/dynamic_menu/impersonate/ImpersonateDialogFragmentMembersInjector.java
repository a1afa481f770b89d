package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;

/**
 * Static setters that write straight into the fragment's fields, with no null checks.
 */
public final class ImpersonateDialogFragmentMembersInjector implements dagger.MembersInjector<ImpersonateDialogFragment> {
  public static void injectService(ImpersonateDialogFragment instance, ServiceNowSdk service) {
    instance.serviceNow = service;
  }

  public static void injectTheme(ImpersonateDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(ImpersonateDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
