/*
 * Fills the dependency fields of a GlobalSearchResultsFragment. Nine providers are stored, and
 * injectMembers writes the base AndroidInjector first and then eight fragment fields in a fixed
 * sequence, each through its own static setter. The fragment receives one dependency, the
 * AppseeAnalyticsTracker, as a provider rather than a value, so that dependency is resolved later
 * by the fragment itself.
 */
package com.zennetec.mobilesky.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AnalyticsTracker;

public final class GlobalSearchResultsFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchResultsFragment> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Handed to the fragment unresolved; injectMembers never calls get() on it.
   */
  private final javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

  /**
   * Yields an EmptyStateViewFactory, which injectPresenter stores in the fragment's
   * emptyStateViewFactory field.
   */
  private final javax.inject.Provider<com.zennetec.mobilesky.ui.EmptyStateViewFactory> presenterProvider;

  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;

  private final javax.inject.Provider<PerformanceTraceRecorder> performanceTrackerProvider;

  private final javax.inject.Provider<ServiceNowSdk> sdkSessionProvider;

  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without resolving any of them, so binding errors surface only when
   * injectMembers runs.
   */
  public GlobalSearchResultsFragmentMembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, javax.inject.Provider<com.zennetec.mobilesky.ui.EmptyStateViewFactory> presenterProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<PerformanceTraceRecorder> performanceTrackerProvider, javax.inject.Provider<ServiceNowSdk> sdkSessionProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.sdkSessionProvider = sdkSessionProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<GlobalSearchResultsFragment> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, javax.inject.Provider<com.zennetec.mobilesky.ui.EmptyStateViewFactory> presenterProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<PerformanceTraceRecorder> performanceTrackerProvider, javax.inject.Provider<ServiceNowSdk> sdkSessionProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GlobalSearchResultsFragmentMembersInjector(androidInjectorProvider, analyticsProvider, appseeAnalyticsTrackerProvider, presenterProvider, intentFactoryProvider, performanceTrackerProvider, sdkSessionProvider, themeColorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchResultsFragment instance) {
    // Each provider except the tracker provider is asked for a value once per call. Java evaluates
    // the arguments before each setter runs, so a provider that throws leaves the earlier fields
    // set and the later ones unset.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Passes the provider itself; the fragment decides when to call get().
    injectTrackerProvider(instance, appseeAnalyticsTrackerProvider);
    injectPresenter(instance, presenterProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectPerformanceHelper(instance, performanceTrackerProvider.get());
    injectSdkSession(instance, sdkSessionProvider.get());
    injectThemeProvider(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Several setters write fields whose names differ from the setter: analytics goes to
   * analyticsTrackingHelper, the performance tracker to performanceTraceRepository and the sdk
   * session to serviceNow. No setter checks for null, and each field must stay non-private and in
   * this package for its write to compile.
   */
  public static void injectAnalytics(GlobalSearchResultsFragment instance, AnalyticsTracker analytics) {
    instance.analyticsTrackingHelper = analytics;
  }

  public static void injectTrackerProvider(GlobalSearchResultsFragment instance,
      javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectPresenter(GlobalSearchResultsFragment instance,
      com.zennetec.mobilesky.ui.EmptyStateViewFactory presenter) {
    instance.emptyStateViewFactory = presenter;
  }

  public static void injectIntentFactory(GlobalSearchResultsFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectPerformanceHelper(GlobalSearchResultsFragment instance,
      PerformanceTraceRecorder performanceTracker) {
    instance.performanceTraceRepository = performanceTracker;
  }

  /**
   * The ServiceNowSdk value lands in the field named serviceNow.
   */
  public static void injectSdkSession(GlobalSearchResultsFragment instance, ServiceNowSdk sdkSession) {
    instance.serviceNow = sdkSession;
  }

  public static void injectThemeProvider(GlobalSearchResultsFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(GlobalSearchResultsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
