package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Static setters for NotificationChannelPreferencesFragment, with no null checks.
 */
public final class NotificationChannelPreferencesFragmentMembersInjector implements dagger.MembersInjector<NotificationChannelPreferencesFragment> {
  /**
   * Stores a PushAnalytics in the field notificationAppseeTracker. The method and field names
   * differ, so a rename must cover both.
   */
  public static void injectPushService(NotificationChannelPreferencesFragment instance,
      PushAnalytics notificationAppseeTracker) {
    instance.notificationAppseeTracker = notificationAppseeTracker;
  }

  public static void injectTheme(NotificationChannelPreferencesFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(NotificationChannelPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
