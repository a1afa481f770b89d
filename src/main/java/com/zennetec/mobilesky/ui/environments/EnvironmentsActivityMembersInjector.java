package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.sdk.DeepLinkHandler;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.browser.callback.ResultListener;

import javax.inject.Provider;

/**
 * Static setters that each assign one field of EnvironmentsActivity. Several field names differ
 * from the method names: injectNavigator sets loginErrorHandler, injectEnvironment sets
 * selectedEnvironment, injectPreferences sets mainViewState, and injectSdkManager sets sdkClient.
 */
public final class EnvironmentsActivityMembersInjector implements MembersInjector<EnvironmentsActivity> {
  /**
   * Stores the provider itself, not a resolved tracker.
   */
  public static void injectAnalytics(EnvironmentsActivity instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectDeepLinkHandler(EnvironmentsActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectEnvironment(EnvironmentsActivity instance,
      EnvironmentModel environment) {
    instance.selectedEnvironment = environment;
  }

  public static void injectNavigator(EnvironmentsActivity instance, LoginErrorHandler navigator) {
    instance.loginErrorHandler = navigator;
  }

  public static void injectRepository(EnvironmentsActivity instance,
      EnvironmentRepository repository) {
    instance.repository = repository;
  }

  public static void injectSession(EnvironmentsActivity instance, ResultListener session) {
    instance.session = session;
  }

  /**
   * The field receives a ServiceNowSdk.FeatureGate despite the factory naming.
   */
  public static void injectSdkManagerFactory(EnvironmentsActivity instance,
      ServiceNowSdk.FeatureGate sdkManagerFactory) {
    instance.sdkManagerFactory = sdkManagerFactory;
  }

  public static void injectPreferences(EnvironmentsActivity instance,
      OfflineModeController mainViewState) {
    instance.mainViewState = mainViewState;
  }

  public static void injectPerformanceTracker(EnvironmentsActivity instance,
      PerformanceTraceRecorder performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  public static void injectPinManager(EnvironmentsActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectTracker(EnvironmentsActivity instance, AppPreferences tracker) {
    instance.tracker = tracker;
  }

  public static void injectSdkManager(EnvironmentsActivity instance, ServiceNowSdk sdkManager) {
    instance.sdkClient = sdkManager;
  }

  public static void injectViewModelFactory(EnvironmentsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
