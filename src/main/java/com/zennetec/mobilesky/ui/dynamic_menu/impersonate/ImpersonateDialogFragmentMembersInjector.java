/*
 * Fills the dependency fields of an already created ImpersonateDialogFragment. It can do this all
 * at once through injectMembers with the stored providers, or one field at a time through the
 * static setters, which ImpersonateDialogFragmentFactory also calls. The setters write the
 * fragment's fields directly, so those fields must stay reachable from this package.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;

public final class ImpersonateDialogFragmentMembersInjector implements dagger.MembersInjector<ImpersonateDialogFragment> {
  private final javax.inject.Provider<ServiceNowSdk> serviceProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImpersonateDialogFragmentMembersInjector(javax.inject.Provider<ServiceNowSdk> serviceProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.serviceProvider = serviceProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<ImpersonateDialogFragment> create(javax.inject.Provider<ServiceNowSdk> serviceProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImpersonateDialogFragmentMembersInjector(serviceProvider, themeColorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImpersonateDialogFragment instance) {
    injectService(instance, serviceProvider.get());
    injectTheme(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns without any check, so a null argument leaves the field null.
   */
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
