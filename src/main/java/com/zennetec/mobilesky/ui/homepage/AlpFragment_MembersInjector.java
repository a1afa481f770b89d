/*
 * Fills the dependency fields of an AlpFragment from a fixed set of providers. A component obtains
 * the injector through create and then calls injectMembers with the fragment. That call resolves
 * each provider and hands the value to a static inject method, which writes one field directly.
 * The analytics tracker is the exception: the fragment receives the provider itself and resolves
 * it later on its own. The static inject methods can also be called one at a time with ready
 * values, bypassing the providers.
 */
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
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class AlpFragment_MembersInjector implements MembersInjector<AlpFragment> {
  /**
   * Each provider is kept unresolved, and nothing is fetched until injectMembers runs. Every call
   * to injectMembers calls get again, so one injector can fill many fragment instances.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<PerformanceTraceRecorder> performanceMonitorProvider;

  private final Provider<ChartAccessibilityPrefs> utilsProvider;

  private final Provider<PinManager> pinManagerProvider;

  private final Provider<ScreenStateManager> navigatorProvider;

  private final Provider<DynamicMenuManager> menuHandlerProvider;

  public AlpFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<PerformanceTraceRecorder> performanceMonitorProvider, Provider<ChartAccessibilityPrefs> utilsProvider, Provider<PinManager> pinManagerProvider, Provider<ScreenStateManager> navigatorProvider, Provider<DynamicMenuManager> menuHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.utilsProvider = utilsProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.menuHandlerProvider = menuHandlerProvider;
  }

  public static MembersInjector<AlpFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<PerformanceTraceRecorder> performanceMonitorProvider, Provider<ChartAccessibilityPrefs> utilsProvider, Provider<PinManager> pinManagerProvider, Provider<ScreenStateManager> navigatorProvider, Provider<DynamicMenuManager> menuHandlerProvider) {
    return new AlpFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, analyticsProvider, performanceMonitorProvider, utilsProvider, pinManagerProvider, navigatorProvider, menuHandlerProvider);
  }

  @Override
  public void injectMembers(AlpFragment instance) {
    // The Android injector of the DaggerFragment base is set first, before the fragment's own
    // fields. The steps after it write separate fields, so their order among themselves carries no
    // dependency.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The provider is passed rather than a value, so the tracker is only resolved when the
    // fragment calls get on analyticsTracker, which may be long after injection.
    injectAnalytics(instance, analyticsProvider);
    injectPerformanceMonitor(instance, performanceMonitorProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectMenuHandler(instance, menuHandlerProvider.get());
  }

  /**
   * The field is written directly, so viewModelFactory must be visible within this package; the
   * same holds for every field set below.
   */
  public static void injectViewModelFactory(AlpFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectAnalytics(AlpFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
    instance.analyticsTracker = analyticsTrackerProvider;
  }

  public static void injectPerformanceMonitor(AlpFragment instance,
      PerformanceTraceRecorder performanceMonitorProvider) {
    instance.performanceTracker = performanceMonitorProvider;
  }

  /**
   * The ChartAccessibilityPrefs value goes into the fragment's actionHelper field. The method and
   * parameter names do not match that field, so search by field name when tracing its use.
   */
  public static void injectUtils(AlpFragment instance, ChartAccessibilityPrefs utilsProvider) {
    instance.actionHelper = utilsProvider;
  }

  public static void injectPinManager(AlpFragment instance, PinManager pinManagerProvider) {
    instance.pinManager = pinManagerProvider;
  }

  /**
   * Sets the screenState field with the ScreenStateManager value.
   */
  public static void injectNavigator(AlpFragment instance, ScreenStateManager navigatorProvider) {
    instance.screenState = navigatorProvider;
  }

  /**
   * Sets the tabNavigator field with the DynamicMenuManager value.
   */
  public static void injectMenuHandler(AlpFragment instance, DynamicMenuManager menuHandlerProvider) {
    instance.tabNavigator = menuHandlerProvider;
  }
}
