/*
 * Fills the four dependency fields of a ParamQRCodeScannerActivity from providers held since
 * construction. injectMembers resolves every provider with get() at injection time and assigns the
 * security policy, theme colors, themed activity helper and view model factory, in that order.
 * Each static inject method assigns a single field and can be called on its own. The activity
 * reads the factory and the security policy right after its super.onCreate, so this injection has
 * to be complete by then.
 */
package com.zennetec.mobilesky.ui.qrcode;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

public final class ParamQRCodeScannerActivity_MembersInjector implements dagger.MembersInjector<ParamQRCodeScannerActivity> {
  private final javax.inject.Provider<SecurityPolicy> securityPolicyProvider;
  private final javax.inject.Provider<ThemeColors> themeViewModelProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParamQRCodeScannerActivity_MembersInjector(javax.inject.Provider<SecurityPolicy> securityPolicyProvider, javax.inject.Provider<ThemeColors> themeViewModelProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeViewModelProvider = themeViewModelProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector on every call; the providers are kept, not resolved, until
   * injectMembers runs.
   */
  public static dagger.MembersInjector<ParamQRCodeScannerActivity> create(javax.inject.Provider<SecurityPolicy> securityPolicyProvider, javax.inject.Provider<ThemeColors> themeViewModelProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParamQRCodeScannerActivity_MembersInjector(securityPolicyProvider, themeViewModelProvider, themedActivityHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParamQRCodeScannerActivity instance) {
    // Each get() may return a fresh instance or a shared one, depending on how the provider is
    // bound.
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeViewModel(instance, themeViewModelProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSecurityPolicy(ParamQRCodeScannerActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeViewModel(ParamQRCodeScannerActivity instance,
      ThemeColors themeViewModel) {
    instance.themeViewModel = themeViewModel;
  }

  public static void injectThemedActivityHelper(ParamQRCodeScannerActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectViewModelFactory(ParamQRCodeScannerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
