package com.zennetec.mobilesky.ui.environments;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

/**
 * Static setters, one per StackTraceActivity field: intent factory, security policy, theme colors
 * and themed helper. Each value is assigned exactly as given.
 */
public final class StackTraceActivityMembersInjector implements MembersInjector<StackTraceActivity> {
  public static void injectIntentFactory(StackTraceActivity instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectSecurityPolicy(StackTraceActivity instance,
      SecurityPolicy securityPolicy) {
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
