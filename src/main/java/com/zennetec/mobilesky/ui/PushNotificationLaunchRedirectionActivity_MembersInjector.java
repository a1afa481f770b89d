/*
 * Sets five fields on an existing PushNotificationLaunchRedirectionActivity. Four receive the
 * current value of their provider, read once per injectMembers call; the fifth receives the
 * provider itself, so the activity can fetch the tracker later, as often as it needs. The fields
 * are set in a fixed order, and each call overwrites any earlier values.
 */
package com.zennetec.mobilesky.ui;

import androidx.core.app.NotificationManagerCompat;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those PushNotificationLaunchRedirectionActivity fields must be visible from
 * this package.
 */
public final class PushNotificationLaunchRedirectionActivity_MembersInjector implements MembersInjector<PushNotificationLaunchRedirectionActivity> {
  /**
   * Supplies the ServiceNowSdk instance stored in the activity's sdkSettings field.
   */
  private final Provider<ServiceNowSdk> sdkSettingsProvider;

  private final Provider<PinManager> pinManagerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  /**
   * Supplies the AppseePreferencesPresenter that goes into the activity's analyticsTracker field.
   */
  private final Provider<AppseePreferencesPresenter> analyticsTrackerProvider;

  /**
   * Handed over unread: the activity gets this provider, not a tracker, so its get() is not called
   * during injection.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  public PushNotificationLaunchRedirectionActivity_MembersInjector(Provider<ServiceNowSdk> sdkSettingsProvider, Provider<PinManager> pinManagerProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<AppseePreferencesPresenter> analyticsTrackerProvider, Provider<AppseeAnalyticsTracker> analyticsProvider) {
    this.sdkSettingsProvider = sdkSettingsProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * If any of the first four providers throws, the fields after it stay unset; analyticsProvider
   * is assigned last and is never read here.
   */
  @Override
  public void injectMembers(PushNotificationLaunchRedirectionActivity instance) {
    injectSdkSettings(instance, sdkSettingsProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider);
  }

  public static MembersInjector<PushNotificationLaunchRedirectionActivity> create(Provider<ServiceNowSdk> sdkSettingsProvider, Provider<PinManager> pinManagerProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<AppseePreferencesPresenter> analyticsTrackerProvider, Provider<AppseeAnalyticsTracker> analyticsProvider) {
    return new PushNotificationLaunchRedirectionActivity_MembersInjector(sdkSettingsProvider, pinManagerProvider, notificationManagerProvider, analyticsTrackerProvider, analyticsProvider);
  }

  public static void injectSdkSettings(PushNotificationLaunchRedirectionActivity instance, ServiceNowSdk sdkSettings) {
    instance.sdkSettings = sdkSettings;
  }

  public static void injectPinManager(PushNotificationLaunchRedirectionActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectNotificationManager(PushNotificationLaunchRedirectionActivity instance, NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAnalyticsTracker(PushNotificationLaunchRedirectionActivity instance, AppseePreferencesPresenter analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Takes a Provider rather than a value, unlike the other inject methods; a null argument leaves
   * the activity's analyticsProvider field null.
   */
  public static void injectAnalyticsProvider(PushNotificationLaunchRedirectionActivity instance, Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
