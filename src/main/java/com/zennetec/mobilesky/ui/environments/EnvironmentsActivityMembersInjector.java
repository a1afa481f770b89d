/*
 * Fills the injected fields of an EnvironmentsActivity from fourteen providers. injectMembers
 * first hands the android injector to the base activity, then calls thirteen static setters in a
 * fixed order, each assigning one activity field. Every setter except injectAnalytics receives the
 * value from its provider's get(). injectAnalytics receives the provider itself, so the activity
 * decides when to obtain the tracker. Several provider and setter names differ from the fields
 * they fill, so the setter bodies show which field each one writes.
 */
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
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class EnvironmentsActivityMembersInjector implements MembersInjector<EnvironmentsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Kept as a provider and handed on unresolved by injectAnalytics.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Supplies the EnvironmentModel that injectEnvironment stores in selectedEnvironment.
   */
  private final Provider<EnvironmentModel> environmentProvider;

  /**
   * Supplies the LoginErrorHandler written to loginErrorHandler.
   */
  private final Provider<LoginErrorHandler> navigatorProvider;

  private final Provider<EnvironmentRepository> repositoryProvider;

  /**
   * Supplies the ResultListener written to resultListener.
   */
  private final Provider<ResultListener> sessionProvider;

  /**
   * Supplies the ServiceNowSdk.FeatureGate written to featureGate.
   */
  private final Provider<ServiceNowSdk.FeatureGate> sdkManagerFactoryProvider;

  /**
   * Supplies the OfflineModeController written to mainViewState.
   */
  private final Provider<OfflineModeController> preferencesProvider;

  private final Provider<PerformanceTraceRecorder> performanceTrackerProvider;

  private final Provider<PinManager> pinManagerProvider;

  /**
   * Supplies the AppPreferences written to preferences; sdkManagerProvider below feeds sdkClient.
   */
  private final Provider<AppPreferences> trackerProvider;

  private final Provider<ServiceNowSdk> sdkManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnvironmentsActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<EnvironmentModel> environmentProvider, Provider<LoginErrorHandler> navigatorProvider, Provider<EnvironmentRepository> repositoryProvider, Provider<ResultListener> sessionProvider, Provider<ServiceNowSdk.FeatureGate> sdkManagerFactoryProvider, Provider<OfflineModeController> preferencesProvider, Provider<PerformanceTraceRecorder> performanceTrackerProvider, Provider<PinManager> pinManagerProvider, Provider<AppPreferences> trackerProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.environmentProvider = environmentProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.sdkManagerFactoryProvider = sdkManagerFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.trackerProvider = trackerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnvironmentsActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<EnvironmentModel> environmentProvider, Provider<LoginErrorHandler> navigatorProvider, Provider<EnvironmentRepository> repositoryProvider, Provider<ResultListener> sessionProvider, Provider<ServiceNowSdk.FeatureGate> sdkManagerFactoryProvider, Provider<OfflineModeController> preferencesProvider, Provider<PerformanceTraceRecorder> performanceTrackerProvider, Provider<PinManager> pinManagerProvider, Provider<AppPreferences> trackerProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnvironmentsActivityMembersInjector(androidInjectorProvider, analyticsProvider, deepLinkHandlerProvider, environmentProvider, navigatorProvider, repositoryProvider, sessionProvider, sdkManagerFactoryProvider, preferencesProvider, performanceTrackerProvider, pinManagerProvider, trackerProvider, sdkManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnvironmentsActivity instance) {
    // The base activity's android injector is set before any of this class's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Unlike every other setter call here, this one passes the provider, not its value, so get()
    // is not called on it during injection.
    injectAnalytics(instance, analyticsProvider);
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectSession(instance, sessionProvider.get());
    injectSdkManagerFactory(instance, sdkManagerFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSdkManager(instance, sdkManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(EnvironmentsActivity instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    // The activity keeps the provider and must call get() whenever it needs the tracker.
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectDeepLinkHandler(EnvironmentsActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectEnvironment(EnvironmentsActivity instance,
      EnvironmentModel environment) {
    // The injected model becomes the activity's selectedEnvironment.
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
    instance.resultListener = session;
  }

  public static void injectSdkManagerFactory(EnvironmentsActivity instance,
      ServiceNowSdk.FeatureGate sdkManagerFactory) {
    instance.featureGate = sdkManagerFactory;
  }

  /**
   * Takes an OfflineModeController and stores it in the mainViewState field.
   */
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
    instance.preferences = tracker;
  }

  /**
   * Stores the ServiceNowSdk in the activity's sdkClient field.
   */
  public static void injectSdkManager(EnvironmentsActivity instance, ServiceNowSdk sdkManager) {
    instance.sdkClient = sdkManager;
  }

  public static void injectViewModelFactory(EnvironmentsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
