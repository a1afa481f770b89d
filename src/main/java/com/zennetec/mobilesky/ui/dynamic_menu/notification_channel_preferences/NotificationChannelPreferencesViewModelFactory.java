package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences;

import c.c.e_2;

import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager;

/**
 * Builds NotificationChannelPreferencesViewModel. The field and parameter named viewModel hold a
 * NotificationSettingsManager, not a view model.
 */
public final class NotificationChannelPreferencesViewModelFactory implements e_2<NotificationChannelPreferencesViewModel> {
  private final f.a.a<NotificationSettingsManager> viewModelProvider;

  public NotificationChannelPreferencesViewModelFactory(
      f.a.a<NotificationSettingsManager> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static NotificationChannelPreferencesViewModelFactory create(
      f.a.a<NotificationSettingsManager> viewModelProvider) {
    return new NotificationChannelPreferencesViewModelFactory(viewModelProvider);
  }

  public static NotificationChannelPreferencesViewModel newInstance(
      NotificationSettingsManager viewModel) {
    return new NotificationChannelPreferencesViewModel(viewModel);
  }

  /**
   * A new view model is made on every call.
   */
  @Override
  public NotificationChannelPreferencesViewModel get() {
    return newInstance(viewModelProvider.get());
  }
}
