package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

public final class ChartTemplateFragment_MembersInjector implements dagger.MembersInjector<ChartTemplateFragment> {
  /**
   * Stores the provider itself rather than a resolved tracker.
   */
  public static void injectAnalytics(ChartTemplateFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.appseeAnalyticsTracker = analyticsProvider;
  }
}
