/*
 * Builds NotificationSettingsViewModel from a NotificationSettingsManager and PushAnalytics. Both
 * providers are resolved on each get() call and handed to newInstance in the order the constructor
 * expects.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings;

import dagger.internal.Factory;

import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager;

public final class SettingsNotificationsViewModelFactory implements Factory<NotificationSettingsViewModel> {
  /**
   * Yields the settings manager, even though the field is named viewModelProvider.
   */
  private final javax.inject.Provider<NotificationSettingsManager> viewModelProvider;

  private final javax.inject.Provider<PushAnalytics> pushProvider;

  public SettingsNotificationsViewModelFactory(
      javax.inject.Provider<NotificationSettingsManager> viewModelProvider,
      javax.inject.Provider<PushAnalytics> pushProvider) {
    this.viewModelProvider = viewModelProvider;
    this.pushProvider = pushProvider;
  }

  public static SettingsNotificationsViewModelFactory create(
      javax.inject.Provider<NotificationSettingsManager> viewModelProvider,
      javax.inject.Provider<PushAnalytics> pushProvider) {
    return new SettingsNotificationsViewModelFactory(viewModelProvider, pushProvider);
  }

  /**
   * The first argument is the manager and the second is the analytics object, matching the view
   * model's constructor.
   */
  public static NotificationSettingsViewModel newInstance(NotificationSettingsManager viewModel,
      PushAnalytics appseeTracker) {
    return new NotificationSettingsViewModel(viewModel, appseeTracker);
  }

  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(viewModelProvider.get(), pushProvider.get());
  }
}
