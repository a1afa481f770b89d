package com.zennetec.mobilesky.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.analytics.AnalyticsTracker;

/**
 * Each static method writes one fragment field directly, with no null check, so those fields must
 * stay reachable from this package.
 */
public final class GlobalSearchFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchFragment> {
  public static void injectAnalytics(GlobalSearchFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSdkConfig(GlobalSearchFragment instance, ReleaseVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }

  /**
   * Stores the provider itself, not a tracker taken from it.
   */
  public static void injectTrackerProvider(GlobalSearchFragment instance,
      javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  /**
   * The field written is permissionHelper, whatever the method name says.
   */
  public static void injectNavigator(GlobalSearchFragment instance, app.permission.PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectHelper(GlobalSearchFragment instance, SearchViewPadding searchPaddingManager) {
    instance.searchPaddingManager = searchPaddingManager;
  }

  public static void injectThemeProvider(GlobalSearchFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(GlobalSearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
