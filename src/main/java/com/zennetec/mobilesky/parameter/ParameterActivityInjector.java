package com.zennetec.mobilesky.parameter;

import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import c.b_2;

import f.a.a;

/**
 * Each method writes a field of ParameterActivity directly, so those fields must not be private.
 */
public final class ParameterActivityInjector implements b_2<ParameterActivity> {
  public static void injectAnalytics(ParameterActivity instance, a<AppseeAnalyticsTracker> analytics) {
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
