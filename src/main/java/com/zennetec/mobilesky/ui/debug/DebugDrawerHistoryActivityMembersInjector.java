/*
 * Fills the four injectable fields of a DebugDrawerHistoryActivity: theme colors, a TraceManager
 * held as performanceTracker, a security policy and a themed-activity helper. The constructor and
 * create only store the providers. Nothing is resolved until injectMembers calls get() on each
 * provider and hands the result to a static setter that assigns the matching field. Each setter
 * writes one field and reads nothing, so they can also be used one at a time.
 */
package com.zennetec.mobilesky.ui.debug;

import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

public final class DebugDrawerHistoryActivityMembersInjector implements dagger.MembersInjector<DebugDrawerHistoryActivity> {
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<TraceManager> performanceTrackerProvider;
  private final javax.inject.Provider<SecurityPolicy> securityPolicyProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;

  /**
   * No provider is called here, so building the injector does not require any of the four
   * dependencies to be available yet.
   */
  public DebugDrawerHistoryActivityMembersInjector(javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<TraceManager> performanceTrackerProvider, javax.inject.Provider<SecurityPolicy> securityPolicyProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
  }

  public static dagger.MembersInjector<DebugDrawerHistoryActivity> create(javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<TraceManager> performanceTrackerProvider, javax.inject.Provider<SecurityPolicy> securityPolicyProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    return new DebugDrawerHistoryActivityMembersInjector(themeColorsProvider, performanceTrackerProvider, securityPolicyProvider, themedActivityHelperProvider);
  }

  @Override
  public void injectMembers(DebugDrawerHistoryActivity instance) {
    // Fields are assigned in declaration order. No setter reads another field, so reordering these
    // four calls would not change the result.
    injectThemeColors(instance, themeColorsProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
  }


  public static void injectThemeColors(DebugDrawerHistoryActivity instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  /**
   * The TraceManager value lands in the field named performanceTracker.
   */
  public static void injectPerformanceTracker(DebugDrawerHistoryActivity instance,
      TraceManager performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  public static void injectSecurityPolicy(DebugDrawerHistoryActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemedActivityHelper(DebugDrawerHistoryActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
