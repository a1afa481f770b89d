package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

public final class ChartTemplateFragment_MembersInjector implements c.b_2<ChartTemplateFragment> {
  /**
   * Stores the provider itself rather than a resolved tracker.
   */
  public static void injectAnalytics(ChartTemplateFragment instance,
      f.a.a<AppseeAnalyticsTracker> analyticsProvider) {
    instance.appseeAnalyticsTracker = analyticsProvider;
  }
}
