/*
 * Fills four fields of a StackTraceActivity from four providers: the intent factory, security
 * policy, theme colors and themed activity helper. injectMembers calls get() on each provider
 * once, in that order, and hands the value to a static setter that assigns the field directly; the
 * setters can also be used alone. No android injector is set here.
 */
package com.zennetec.mobilesky.ui.environments;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;
import javax.inject.Provider;

public final class StackTraceActivityMembersInjector implements MembersInjector<StackTraceActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ThemedActivityHelper> themedHelperProvider;

  public StackTraceActivityMembersInjector(Provider<IntentFactory> intentFactoryProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeProvider, Provider<ThemedActivityHelper> themedHelperProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeProvider = themeProvider;
    this.themedHelperProvider = themedHelperProvider;
  }

  public static MembersInjector<StackTraceActivity> create(Provider<IntentFactory> intentFactoryProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeProvider, Provider<ThemedActivityHelper> themedHelperProvider) {
    return new StackTraceActivityMembersInjector(intentFactoryProvider, securityPolicyProvider, themeProvider, themedHelperProvider);
  }

  @Override
  public void injectMembers(StackTraceActivity instance) {
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    // themeProvider supplies the ThemeColors stored in themeColors, and themedHelperProvider
    // supplies the ThemedActivityHelper stored in themedActivityHelper.
    injectTheme(instance, themeProvider.get());
    injectThemedHelper(instance, themedHelperProvider.get());
  }

  public static void injectIntentFactory(StackTraceActivity instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectSecurityPolicy(StackTraceActivity instance,
      SecurityPolicy securityPolicy) {
    // Assigns the field directly, so securityPolicy must be a non-private field of
    // StackTraceActivity.
    instance.securityPolicy = securityPolicy;
  }

  public static void injectTheme(StackTraceActivity instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemedHelper(StackTraceActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
