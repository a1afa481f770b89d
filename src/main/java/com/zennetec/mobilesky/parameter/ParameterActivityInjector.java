package com.zennetec.mobilesky.parameter;

import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each method writes a field of ParameterActivity directly, so those fields must not be private.
 */
public final class ParameterActivityInjector implements MembersInjector<ParameterActivity> {
  public static void injectAnalytics(ParameterActivity instance, Provider<AppseeAnalyticsTracker> analytics) {
    // Stores the a<AppseeAnalyticsTracker> as given. Nothing is obtained from it here.
    instance.analyticsProvider = analytics;
  }

  public static void injectOfflineObserver(ParameterActivity instance, OfflineSnackbarLifecycleObserver observer) {
    instance.offlineObserver = observer;
  }

  public static void injectSecurityPolicy(ParameterActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectNavigator(ParameterActivity instance, ViewModelFactory2 navigator) {
    instance.navigator = navigator;
  }
}
