/*
 * Sets a WebViewActivity's theme helper and then its SecurityPolicy, reading each provider once
 * per injectMembers call and overwriting any earlier values.
 */
package com.zennetec.mobilesky.ui;

import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those WebViewActivity fields must be visible from
 * this package.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<ThemedActivityHelper> themeHelperProvider;

  /**
   * Supplies the SecurityPolicy stored in the activity's securityPolicy field; it is read after
   * themeHelperProvider, so if that provider throws, this one is never read.
   */
  private final Provider<SecurityPolicy> securityPolicyProvider;

  public WebViewActivity_MembersInjector(Provider<ThemedActivityHelper> themeHelperProvider, Provider<SecurityPolicy> securityPolicyProvider) {
    this.themeHelperProvider = themeHelperProvider;
    this.securityPolicyProvider = securityPolicyProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectThemeHelper(instance, themeHelperProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
  }

  public static MembersInjector<WebViewActivity> create(Provider<ThemedActivityHelper> themeHelperProvider, Provider<SecurityPolicy> securityPolicyProvider) {
    return new WebViewActivity_MembersInjector(themeHelperProvider, securityPolicyProvider);
  }

  public static void injectThemeHelper(WebViewActivity instance, ThemedActivityHelper themeHelper) {
    instance.themeHelper = themeHelper;
  }

  /**
   * Assigns the argument as given, with no check, so a null argument leaves the activity without a
   * policy object.
   */
  public static void injectSecurityPolicy(WebViewActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }
}
