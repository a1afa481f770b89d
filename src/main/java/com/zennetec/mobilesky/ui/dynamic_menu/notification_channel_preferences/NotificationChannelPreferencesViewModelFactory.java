/*
 * Builds NotificationChannelPreferencesViewModel from a NotificationSettingsManager, resolving the
 * provider each time get() is called.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences;

import dagger.internal.Factory;

import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager;

public final class NotificationChannelPreferencesViewModelFactory implements Factory<NotificationChannelPreferencesViewModel> {
  /**
   * Despite its name, this provider yields the settings manager, not a view model.
   */
  private final javax.inject.Provider<NotificationSettingsManager> viewModelProvider;

  public NotificationChannelPreferencesViewModelFactory(
      javax.inject.Provider<NotificationSettingsManager> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static NotificationChannelPreferencesViewModelFactory create(
      javax.inject.Provider<NotificationSettingsManager> viewModelProvider) {
    return new NotificationChannelPreferencesViewModelFactory(viewModelProvider);
  }

  /**
   * The parameter named viewModel is the settings manager that is passed to the view model's
   * constructor.
   */
  public static NotificationChannelPreferencesViewModel newInstance(
      NotificationSettingsManager viewModel) {
    return new NotificationChannelPreferencesViewModel(viewModel);
  }

  @Override
  public NotificationChannelPreferencesViewModel get() {
    return newInstance(viewModelProvider.get());
  }
}
