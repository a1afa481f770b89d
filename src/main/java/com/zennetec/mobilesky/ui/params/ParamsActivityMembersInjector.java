package com.zennetec.mobilesky.ui.params;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

/**
 * Static setters that assign ParamsActivity fields directly. Those fields must stay visible to
 * this package or these assignments will not compile.
 */
public final class ParamsActivityMembersInjector implements MembersInjector<ParamsActivity> {
  public static void injectAnalyticsProvider(ParamsActivity instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    // Stores analyticsProvider itself rather than a value taken from it.
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectThemeHelper(ParamsActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectSecurityPolicy(ParamsActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectDynamicMenu(ParamsActivity instance, DynamicMenuManager dynamicMenu) {
    instance.dynamicMenu = dynamicMenu;
  }

  public static void injectOfflineObserver(ParamsActivity instance,
      OfflineSnackbarLifecycleObserver offlineSnackbarObserver) {
    instance.offlineSnackbarObserver = offlineSnackbarObserver;
  }

  public static void injectSettings(ParamsActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
