package com.zennetec.mobilesky.ui.debug;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

/**
 * Works like the history activity injector but takes no TraceManager. The activity's fields must
 * stay visible within this package.
 */
public final class DebugDrawerTraceActivityMembersInjector implements dagger.MembersInjector<DebugDrawerTraceActivity> {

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
