/*
 * Dagger-style members injector that fills five fields of an ActivityStreamFragment. create and
 * the constructor only store the providers; injectMembers resolves them in a fixed order and
 * writes each result through a static setter that assigns the field directly, so those fields must
 * be visible to this package. Analytics is the exception: the fragment receives the Provider
 * itself and resolves the tracker later, while the theme, Gson, SDK and adapter are fetched once
 * per injection.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;

import com.google.gson.Gson;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.ActivityStreamAdapter;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

public final class ActivityStreamFragmentInjector implements MembersInjector<ActivityStreamFragment> {
  private final Provider<ThemeColors> themeProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ServiceNowSdk> restClientProvider;

  /**
   * Supplies the ActivityStreamAdapter that is written to the fragment's presenterFactory field.
   */
  private final Provider<ActivityStreamAdapter> presenterFactoryProvider;

  public ActivityStreamFragmentInjector(Provider<ThemeColors> themeProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<Gson> gsonProvider, Provider<ServiceNowSdk> restClientProvider, Provider<ActivityStreamAdapter> presenterFactoryProvider) {
    this.themeProvider = themeProvider;
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
    this.restClientProvider = restClientProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ActivityStreamFragment> create(Provider<ThemeColors> themeProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<Gson> gsonProvider, Provider<ServiceNowSdk> restClientProvider, Provider<ActivityStreamAdapter> presenterFactoryProvider) {
    return new ActivityStreamFragmentInjector(themeProvider, analyticsProvider, gsonProvider, restClientProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityStreamFragment instance) {
    injectTheme(instance, themeProvider.get());
    // The provider is handed over unresolved, so no tracker is obtained here; each get on the
    // fragment side returns whatever the provider supplies at that time.
    injectAnalytics(instance, analyticsProvider);
    injectGson(instance, gsonProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static void injectTheme(ActivityStreamFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectAnalytics(ActivityStreamFragment instance,
      Provider<AppseeAnalyticsTracker> analytics) {
    instance.analytics = analytics;
  }

  public static void injectGson(ActivityStreamFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRestClient(ActivityStreamFragment instance, ServiceNowSdk sdk) {
    instance.sdk = sdk;
  }

  public static void injectPresenterFactory(ActivityStreamFragment instance,
      ActivityStreamAdapter presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
