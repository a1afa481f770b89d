package com.zennetec.mobilesky.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AnalyticsTracker;

/**
 * One static setter per fragment field; nothing orders them or checks for null, so a skipped call
 * leaves that field null.
 */
public final class GlobalSearchResultsFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchResultsFragment> {
  public static void injectAnalytics(GlobalSearchResultsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the provider itself rather than a tracker instance.
   */
  public static void injectTrackerProvider(GlobalSearchResultsFragment instance,
      javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  /**
   * An EmptyStateViewFactory is stored in the field named presenter, so callers must pass that
   * type.
   */
  public static void injectPresenter(GlobalSearchResultsFragment instance,
      com.zennetec.mobilesky.ui.EmptyStateViewFactory presenter) {
    instance.presenter = presenter;
  }

  public static void injectIntentFactory(GlobalSearchResultsFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectPerformanceHelper(GlobalSearchResultsFragment instance,
      PerformanceTraceRecorder performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  public static void injectSdkSession(GlobalSearchResultsFragment instance, ServiceNowSdk sdkSession) {
    instance.sdkSession = sdkSession;
  }

  public static void injectThemeProvider(GlobalSearchResultsFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(GlobalSearchResultsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
