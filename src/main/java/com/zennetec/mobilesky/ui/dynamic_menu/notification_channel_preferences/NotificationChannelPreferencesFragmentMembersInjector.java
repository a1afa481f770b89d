/*
 * Fills the push analytics, theme colors and view-model factory fields of a
 * NotificationChannelPreferencesFragment. This is done together through injectMembers with the
 * stored providers, or singly through the static setters. Each injectMembers call resolves every
 * provider again and overwrites the fragment's current values, and the setters write the fields
 * directly, so those fields must stay reachable from this package.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class NotificationChannelPreferencesFragmentMembersInjector implements dagger.MembersInjector<NotificationChannelPreferencesFragment> {
  /**
   * Provides PushAnalytics, which ends up in the fragment field named notificationAppseeTracker.
   */
  private final javax.inject.Provider<PushAnalytics> notificationAppseeTrackerProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationChannelPreferencesFragmentMembersInjector(javax.inject.Provider<PushAnalytics> notificationAppseeTrackerProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.notificationAppseeTrackerProvider = notificationAppseeTrackerProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<NotificationChannelPreferencesFragment> create(javax.inject.Provider<PushAnalytics> notificationAppseeTrackerProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationChannelPreferencesFragmentMembersInjector(notificationAppseeTrackerProvider, themeColorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationChannelPreferencesFragment instance) {
    // The setter is named injectPushService but writes the analytics field. Injection order is
    // analytics, then theme, then view-model factory.
    injectPushService(instance, notificationAppseeTrackerProvider.get());
    injectTheme(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPushService(NotificationChannelPreferencesFragment instance,
      PushAnalytics notificationAppseeTracker) {
    instance.notificationAppseeTracker = notificationAppseeTracker;
  }

  public static void injectTheme(NotificationChannelPreferencesFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  /**
   * Like the other setters, this assigns the value exactly as passed, with no null check.
   */
  public static void injectViewModelFactory(NotificationChannelPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
