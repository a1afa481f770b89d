/*
 * Fills the SDK service, theme and view-model factory fields of an ImpersonateSearchListFragment.
 * This happens all together through injectMembers with the stored providers, or one by one through
 * the static setters. Each provider is resolved again on every injectMembers call, and the setters
 * write the fragment's fields directly, so those fields must stay reachable from this package.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;

public final class ImpersonateSearchListFragmentMembersInjector implements dagger.MembersInjector<ImpersonateSearchListFragment> {
  private final javax.inject.Provider<ServiceNowSdk> serviceProvider;
  /**
   * Supplies ThemeColors, which is stored into the fragment field named themeManager.
   */
  private final javax.inject.Provider<ThemeColors> themeManagerProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImpersonateSearchListFragmentMembersInjector(javax.inject.Provider<ServiceNowSdk> serviceProvider, javax.inject.Provider<ThemeColors> themeManagerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.serviceProvider = serviceProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<ImpersonateSearchListFragment> create(javax.inject.Provider<ServiceNowSdk> serviceProvider, javax.inject.Provider<ThemeColors> themeManagerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImpersonateSearchListFragmentMembersInjector(serviceProvider, themeManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImpersonateSearchListFragment instance) {
    // Runs in the order service, theme, view-model factory; each assignment replaces whatever the
    // fragment held before.
    injectService(instance, serviceProvider.get());
    injectTheme(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
