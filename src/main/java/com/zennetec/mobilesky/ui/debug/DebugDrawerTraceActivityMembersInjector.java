/*
 * Fills the three injectable fields of a DebugDrawerTraceActivity: theme colors, security policy
 * and themed-activity helper. injectMembers resolves each stored provider with get() at call time
 * and passes the value to a static setter that only assigns the activity's field. Any setter can
 * therefore also be used on its own. Unlike the history activity's injector, this one supplies no
 * TraceManager.
 */
package com.zennetec.mobilesky.ui.debug;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

public final class DebugDrawerTraceActivityMembersInjector implements dagger.MembersInjector<DebugDrawerTraceActivity> {
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<SecurityPolicy> securityPolicyProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;

  public DebugDrawerTraceActivityMembersInjector(javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<SecurityPolicy> securityPolicyProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
  }

  public static dagger.MembersInjector<DebugDrawerTraceActivity> create(javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<SecurityPolicy> securityPolicyProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    // Equivalent to calling the constructor; the providers are kept, not called.
    return new DebugDrawerTraceActivityMembersInjector(themeColorsProvider, securityPolicyProvider, themedActivityHelperProvider);
  }

  @Override
  public void injectMembers(DebugDrawerTraceActivity instance) {
    // Every call asks the providers again, so injecting a recreated activity uses whatever each
    // provider returns at that moment.
    injectThemeColors(instance, themeColorsProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
  }


  public static void injectThemeColors(DebugDrawerTraceActivity instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectSecurityPolicy(DebugDrawerTraceActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemedActivityHelper(DebugDrawerTraceActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
