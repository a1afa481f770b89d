/*
 * Dagger members injector for ChartTemplateFragment. injectMembers writes one field,
 * appseeAnalyticsTracker, through the static injectAnalytics. The field receives the Provider
 * itself rather than a resolved AnalyticsTracker, so no tracker is created at injection time.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart;

import com.zennetec.sdk.analytics.AnalyticsTracker;

public final class ChartTemplateFragment_MembersInjector implements dagger.MembersInjector<ChartTemplateFragment> {
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  public ChartTemplateFragment_MembersInjector(javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static dagger.MembersInjector<ChartTemplateFragment> create(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    return new ChartTemplateFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ChartTemplateFragment instance) {
    injectAnalytics(instance, analyticsProvider);
  }

  public static void injectAnalytics(ChartTemplateFragment instance,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    // Direct field assignment, so the field must be visible from this package.
    instance.appseeAnalyticsTracker = analyticsProvider;
  }
}
