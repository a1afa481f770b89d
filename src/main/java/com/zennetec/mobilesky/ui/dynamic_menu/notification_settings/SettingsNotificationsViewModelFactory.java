package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings;

import c.c.e_2;

import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager;

/**
 * Builds NotificationSettingsViewModel from a NotificationSettingsManager and a PushAnalytics. The
 * manager arrives through members named viewModel.
 */
public final class SettingsNotificationsViewModelFactory implements e_2<NotificationSettingsViewModel> {
  private final f.a.a<NotificationSettingsManager> viewModelProvider;

  private final f.a.a<PushAnalytics> pushProvider;

  public SettingsNotificationsViewModelFactory(
      f.a.a<NotificationSettingsManager> viewModelProvider,
      f.a.a<PushAnalytics> pushProvider) {
    this.viewModelProvider = viewModelProvider;
    this.pushProvider = pushProvider;
  }

  public static SettingsNotificationsViewModelFactory create(
      f.a.a<NotificationSettingsManager> viewModelProvider,
      f.a.a<PushAnalytics> pushProvider) {
    return new SettingsNotificationsViewModelFactory(viewModelProvider, pushProvider);
  }

  public static NotificationSettingsViewModel newInstance(NotificationSettingsManager viewModel,
      PushAnalytics appseeTracker) {
    return new NotificationSettingsViewModel(viewModel, appseeTracker);
  }

  /**
   * Arguments are fetched in constructor order, manager before analytics, and a new instance is
   * returned each call.
   */
  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(viewModelProvider.get(), pushProvider.get());
  }
}
