/*
 * Fills the dependency fields of a GlobalSearchFragment. The constructor or create() stores eight
 * providers, and injectMembers resolves them and hands each value to a static setter that writes
 * one field on the fragment. The base AndroidInjector field is set first, then the seven fragment
 * fields in a fixed sequence. A caller can also use one static setter on its own to set a single
 * field without touching the rest.
 */
package com.zennetec.mobilesky.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.analytics.AnalyticsTracker;

public final class GlobalSearchFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchFragment> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<ReleaseVersion> apiVersionProvider;

  /**
   * This provider is never resolved here. The provider object itself goes to the fragment, so the
   * tracker is obtained only when the fragment calls get() on it.
   */
  private final javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

  private final javax.inject.Provider<app.permission.PermissionDelegate> permissionHelperProvider;

  private final javax.inject.Provider<SearchViewPadding> searchPaddingManagerProvider;

  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers and calls none of them. A provider that would fail therefore fails
   * at injectMembers time, not at construction.
   */
  public GlobalSearchFragmentMembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<ReleaseVersion> apiVersionProvider, javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, javax.inject.Provider<app.permission.PermissionDelegate> permissionHelperProvider, javax.inject.Provider<SearchViewPadding> searchPaddingManagerProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.searchPaddingManagerProvider = searchPaddingManagerProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers need not name
   * this class.
   */
  public static dagger.MembersInjector<GlobalSearchFragment> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<ReleaseVersion> apiVersionProvider, javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider, javax.inject.Provider<app.permission.PermissionDelegate> permissionHelperProvider, javax.inject.Provider<SearchViewPadding> searchPaddingManagerProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GlobalSearchFragmentMembersInjector(androidInjectorProvider, analyticsProvider, apiVersionProvider, appseeAnalyticsTrackerProvider, permissionHelperProvider, searchPaddingManagerProvider, themeColorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchFragment instance) {
    // Every provider except the tracker provider gets one get() call per injectMembers call.
    // Injecting two fragments therefore asks each provider twice; whether both receive the same
    // object depends on how the provider is bound.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSdkConfig(instance, apiVersionProvider.get());
    injectTrackerProvider(instance, appseeAnalyticsTrackerProvider);
    // The setter names do not match the fields: injectNavigator writes permissionHelper,
    // injectSdkConfig writes apiVersion and injectHelper writes searchPaddingManager. Trace by
    // field name when following a dependency.
    injectNavigator(instance, permissionHelperProvider.get());
    injectHelper(instance, searchPaddingManagerProvider.get());
    injectThemeProvider(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field write with no null check. A null instance throws NullPointerException, and a
   * null value is stored as is. The field must stay non-private and in this package for the write
   * to compile, and the same holds for every setter below.
   */
  public static void injectAnalytics(GlobalSearchFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSdkConfig(GlobalSearchFragment instance, ReleaseVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }

  public static void injectTrackerProvider(GlobalSearchFragment instance,
      javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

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
