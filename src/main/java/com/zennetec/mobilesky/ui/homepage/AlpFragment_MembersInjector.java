package com.zennetec.mobilesky.ui.homepage;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.ScreenStateManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

/**
 * Dagger-style members injector for AlpFragment. Each static method assigns one field directly, so
 * these fields must stay non-private and in this package.
 */
public final class AlpFragment_MembersInjector implements MembersInjector<AlpFragment> {
  public static void injectViewModelFactory(AlpFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  /**
   * Stores the Provider itself rather than a tracker, so the fragment resolves the tracker only
   * when it calls get().
   */
  public static void injectAnalytics(AlpFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider;
  }

  public static void injectPerformanceMonitor(AlpFragment instance,
      PerformanceTraceRecorder performanceMonitorProvider) {
    instance.performanceTracker = performanceMonitorProvider;
  }

  public static void injectUtils(AlpFragment instance, ChartAccessibilityPrefs utilsProvider) {
    // Writes to actionHelper, not a field named utils.
    instance.actionHelper = utilsProvider;
  }

  public static void injectPinManager(AlpFragment instance, PinManager pinManagerProvider) {
    instance.pinManager = pinManagerProvider;
  }

  public static void injectNavigator(AlpFragment instance, ScreenStateManager navigatorProvider) {
    instance.screenState = navigatorProvider;
  }

  public static void injectMenuHandler(AlpFragment instance, DynamicMenuManager menuHandlerProvider) {
    instance.tabNavigator = menuHandlerProvider;
  }
}
