/*
 * Fills SecuritySettingsActivity's package-private dependency fields from providers. injectMembers
 * first hands the Android injector to DaggerAppCompatActivity's own injector. It then sets the
 * security policy, theme colors, themed activity helper and view model factory through static
 * helpers that write each field directly, which works because this class shares the activity's
 * package.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

public final class SecuritySettingsActivity_MembersInjector implements MembersInjector<SecuritySettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<ThemeColors> themeManagerProvider;

  private final Provider<ThemedActivityHelper> themeHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SecuritySettingsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeManagerProvider, Provider<ThemedActivityHelper> themeHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector; it only calls the
   * constructor.
   */
  public static MembersInjector<SecuritySettingsActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeManagerProvider, Provider<ThemedActivityHelper> themeHelperProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SecuritySettingsActivity_MembersInjector(androidInjectorProvider, securityPolicyProvider, themeManagerProvider, themeHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecuritySettingsActivity instance) {
    // Provider get() is called on every injection, so each activity receives whatever the provider
    // yields at that moment.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // No one of the four field writes depends on another; onCreate reads the fields only after
    // injection has finished.
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSecurityPolicy(SecuritySettingsActivity instance,
      SecurityPolicy securityPolicy) {
    // Assigns the package-private field directly; the activity reads it in onCreate to apply
    // window security.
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
    // This factory is what ViewModelProviders uses in onCreate to build PinViewModel.
    instance.viewModelFactory = viewModelFactory;
  }
}
