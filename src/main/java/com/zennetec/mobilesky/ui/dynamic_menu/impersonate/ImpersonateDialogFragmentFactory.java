/*
 * Creates ImpersonateDialogFragment instances and fills their view-model factory, theme colors and
 * SDK service fields through the static setters of ImpersonateDialogFragmentMembersInjector. The
 * three providers are stored once and asked again on each get(), so each new fragment receives
 * whatever its providers return at that moment.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;

public final class ImpersonateDialogFragmentFactory implements dagger.internal.Factory<ImpersonateDialogFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<ThemeColors> themeProvider;

  private final javax.inject.Provider<ServiceNowSdk> serviceProvider;

  public ImpersonateDialogFragmentFactory(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<ThemeColors> themeProvider,
      javax.inject.Provider<ServiceNowSdk> serviceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeProvider = themeProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ImpersonateDialogFragmentFactory create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<ThemeColors> themeProvider,
      javax.inject.Provider<ServiceNowSdk> serviceProvider) {
    return new ImpersonateDialogFragmentFactory(viewModelFactoryProvider, themeProvider, serviceProvider);
  }

  public static ImpersonateDialogFragment newFragment() {
    return new ImpersonateDialogFragment();
  }

  @Override
  public ImpersonateDialogFragment get() {
    // The fragment comes from its no-argument constructor and has its dependencies only after the
    // three injections below. Their order differs from injectMembers, but each one sets a separate
    // field.
    ImpersonateDialogFragment result = newFragment();
        ImpersonateDialogFragmentMembersInjector.injectViewModelFactory(result, viewModelFactoryProvider.get());
        ImpersonateDialogFragmentMembersInjector.injectTheme(result, themeProvider.get());
        ImpersonateDialogFragmentMembersInjector.injectService(result, serviceProvider.get());
    return result;
  }
}
