package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Sets only the theme and the view-model factory. This fragment gets no service member.
 */
public final class SettingsNotificationsFragmentMembersInjector implements dagger.MembersInjector<SettingsNotificationsFragment> {
  public static void injectTheme(SettingsNotificationsFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(SettingsNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
