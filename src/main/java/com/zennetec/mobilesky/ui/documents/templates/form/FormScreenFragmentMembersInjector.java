package com.zennetec.mobilesky.ui.documents.templates.form;

import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import f.a.a;

/**
 * Static setters that write the fragment's fields directly, so those fields must stay visible to
 * this package.
 */
public final class FormScreenFragmentMembersInjector implements b_2<FormScreenFragment> {
  public static void injectIntentFactory(FormScreenFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectViewModelFactory(FormScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the provider, not a resolved tracker.
   */
  public static void injectAnalytics(FormScreenFragment instance,
      a<AppseeAnalyticsTracker> analytics) {
    instance.analytics = analytics;
  }

  public static void injectPerformanceMonitor(FormScreenFragment instance,
      PerformanceTraceRecorder performanceMonitor) {
    instance.performanceMonitor = performanceMonitor;
  }
}
