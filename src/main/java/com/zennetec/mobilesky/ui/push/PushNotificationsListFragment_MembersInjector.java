package com.zennetec.mobilesky.ui.push;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

/**
 * Each method writes one package-private field of the fragment directly, so the field names here
 * must match the fragment's.
 */
public final class PushNotificationsListFragment_MembersInjector implements MembersInjector<PushNotificationsListFragment> {
  /**
   * This sets the adapter field; the cast throws ClassCastException for any other type, while null
   * passes through.
   */
  public static void injectConnectivity(PushNotificationsListFragment instance, Object _adapter) {
    instance.adapter = (PushNotificationsAdapter) _adapter;
  }

  public static void injectAnalyticsProvider(PushNotificationsListFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectViewModelFactory(PushNotificationsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the themeManager field.
   */
  public static void injectThemeViewModel(PushNotificationsListFragment instance,
      ThemeColors _themeManager) {
    instance.themeManager = _themeManager;
  }
}
