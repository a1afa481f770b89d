/*
 * Assigns four dependencies to a MultiselectActivity. Theme helper, security policy and theme
 * colours are resolved with get() at injection time. The app config is stored as its provider, so
 * the activity reads the config whenever it calls get(). The constructor and create take the same
 * four providers in the same order.
 */
package com.zennetec.mobilesky.ui.core.activity;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those MultiselectActivity fields must be visible
 * from this package.
 */
public final class MultiselectActivity_MembersInjector implements MembersInjector<MultiselectActivity> {
  private final Provider<ThemedActivityHelper> themeHelperProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<ThemeColors> themeBinderProvider;

  /**
   * Unlike the other three, this provider is handed to the activity rather than resolved.
   */
  private final Provider<AppConfig> configProvider;

  /**
   * Parameter order is theme helper, security policy, theme colours, config; create passes them
   * through unchanged.
   */
  public MultiselectActivity_MembersInjector(Provider<ThemedActivityHelper> themeHelperProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeBinderProvider, Provider<AppConfig> configProvider) {
    this.themeHelperProvider = themeHelperProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeBinderProvider = themeBinderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(MultiselectActivity instance) {
    // Resolved once per injectMembers call, so a second injection may assign a new instance if the
    // binding is not shared.
    injectThemeHelper(instance, themeHelperProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeBinder(instance, themeBinderProvider.get());
    // The provider itself is passed, unlike the three lines above, so the activity's
    // configProvider field must have type Provider<AppConfig>.
    injectConfigProvider(instance, configProvider);
  }

  public static MembersInjector<MultiselectActivity> create(Provider<ThemedActivityHelper> themeHelperProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeBinderProvider, Provider<AppConfig> configProvider) {
    return new MultiselectActivity_MembersInjector(themeHelperProvider, securityPolicyProvider, themeBinderProvider, configProvider);
  }

  public static void injectThemeHelper(MultiselectActivity instance, ThemedActivityHelper themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectSecurityPolicy(MultiselectActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeBinder(MultiselectActivity instance, ThemeColors themeBinder) {
    instance.themeBinder = themeBinder;
  }

  /**
   * Stores the provider, so each get() the activity makes goes back to the binding.
   */
  public static void injectConfigProvider(MultiselectActivity instance, Provider<AppConfig> configProvider) {
    instance.configProvider = configProvider;
  }
}
