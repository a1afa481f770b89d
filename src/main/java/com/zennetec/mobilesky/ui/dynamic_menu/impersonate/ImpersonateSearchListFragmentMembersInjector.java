package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;

/**
 * Static setters for ImpersonateSearchListFragment. The theme goes into the field named
 * themeManager, while the dialog uses themeColors.
 */
public final class ImpersonateSearchListFragmentMembersInjector implements dagger.MembersInjector<ImpersonateSearchListFragment> {
  public static void injectService(ImpersonateSearchListFragment instance, ServiceNowSdk service) {
    instance.serviceNow = service;
  }

  public static void injectTheme(ImpersonateSearchListFragment instance,
      ThemeColors themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(ImpersonateSearchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
