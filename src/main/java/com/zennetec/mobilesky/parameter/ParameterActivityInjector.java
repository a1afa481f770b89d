/*
 * Fills four fields of a ParameterActivity after it has been created. Security policy, offline
 * observer and view-model factory are resolved at injection time. The analytics tracker is stored
 * as a Provider, so the activity obtains the tracker only when it asks for it. Each static inject
 * method writes one field directly, which requires those fields to be visible within this package.
 */
package com.zennetec.mobilesky.parameter;

import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParameterActivityInjector implements MembersInjector<ParameterActivity> {
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<OfflineSnackbarLifecycleObserver> offlineObserverProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  /**
   * Supplies a ViewModelProvider.Factory, which injectNavigator stores in the activity's navigator
   * field.
   */
  private final Provider<ViewModelProvider.Factory> navigatorProvider;

  public ParameterActivityInjector(Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<OfflineSnackbarLifecycleObserver> offlineObserverProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ViewModelProvider.Factory> navigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.offlineObserverProvider = offlineObserverProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ParameterActivity> create(Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<OfflineSnackbarLifecycleObserver> offlineObserverProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ViewModelProvider.Factory> navigatorProvider) {
    return new ParameterActivityInjector(analyticsProvider, offlineObserverProvider, securityPolicyProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ParameterActivity instance) {
    // Passes the provider itself rather than calling get(), unlike the three lines below.
    injectAnalytics(instance, analyticsProvider);
    injectOfflineObserver(instance, offlineObserverProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectAnalytics(ParameterActivity instance, Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsProvider = analytics;
  }

  public static void injectOfflineObserver(ParameterActivity instance, OfflineSnackbarLifecycleObserver observer) {
    instance.offlineObserver = observer;
  }

  public static void injectSecurityPolicy(ParameterActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectNavigator(ParameterActivity instance, ViewModelProvider.Factory navigator) {
    instance.navigator = navigator;
  }
}
