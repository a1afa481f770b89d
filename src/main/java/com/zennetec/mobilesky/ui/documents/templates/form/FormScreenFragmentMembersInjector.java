/*
 * Dagger members injector that fills four fields of FormScreenFragment. The intent factory, view
 * model factory and performance recorder are resolved from their providers at injection time,
 * while the analytics provider itself is stored so the fragment resolves the tracker when it needs
 * it.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

public final class FormScreenFragmentMembersInjector implements MembersInjector<FormScreenFragment> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<PerformanceTraceRecorder> performanceMonitorProvider;

  public FormScreenFragmentMembersInjector(Provider<IntentFactory> intentFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<PerformanceTraceRecorder> performanceMonitorProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
  }

  public static MembersInjector<FormScreenFragment> create(Provider<IntentFactory> intentFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<PerformanceTraceRecorder> performanceMonitorProvider) {
    return new FormScreenFragmentMembersInjector(intentFactoryProvider, viewModelFactoryProvider, analyticsProvider, performanceMonitorProvider);
  }

  /**
   * Each injectMembers call takes new values from the providers, so injecting the same fragment
   * again replaces all four fields.
   */
  @Override
  public void injectMembers(FormScreenFragment instance) {
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider);
    injectPerformanceMonitor(instance, performanceMonitorProvider.get());
  }

  public static void injectIntentFactory(FormScreenFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectViewModelFactory(FormScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the provider rather than a tracker, filling the fragment's analyticsProvider field.
   */
  public static void injectAnalytics(FormScreenFragment instance,
      Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsProvider = analytics;
  }

  /**
   * Sets the fragment's performanceTraceRecorder field; the parameter name differs from the field.
   */
  public static void injectPerformanceMonitor(FormScreenFragment instance,
      PerformanceTraceRecorder performanceMonitor) {
    instance.performanceTraceRecorder = performanceMonitor;
  }
}
