package com.zennetec.mobilesky.ui.debug;

import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

/**
 * Each static method writes one activity field directly, so those fields must stay non-private for
 * these assignments to compile.
 */
public final class DebugDrawerHistoryActivityMembersInjector implements dagger.MembersInjector<DebugDrawerHistoryActivity> {

  public static void injectThemeColors(DebugDrawerHistoryActivity instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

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
