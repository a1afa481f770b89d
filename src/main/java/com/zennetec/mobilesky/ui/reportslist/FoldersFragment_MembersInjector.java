/*
 * Fills the dependency fields of a FoldersFragment from six providers held since construction.
 * injectMembers sets the DaggerFragment base class's android injector first, then analytics,
 * properties, theme colors, connectivity and the view model factory, in that order. All providers
 * but the properties one are resolved with get() during injection. The properties provider itself
 * is stored, so the fragment obtains AppProperties only when onCreateView calls get(). The static
 * inject methods each assign one field and can be reused on their own.
 */
package com.zennetec.mobilesky.ui.reportslist;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class FoldersFragment_MembersInjector implements MembersInjector<FoldersFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AppProperties> propertiesProvider;

  private final Provider<ThemeColors> themeViewModelProvider;

  private final Provider<OfflineModeController> connectivityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FoldersFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AppProperties> propertiesProvider, Provider<ThemeColors> themeViewModelProvider, Provider<OfflineModeController> connectivityProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.themeViewModelProvider = themeViewModelProvider;
    this.connectivityProvider = connectivityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each call builds a new injector; no provider is resolved here.
   */
  public static MembersInjector<FoldersFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AppProperties> propertiesProvider, Provider<ThemeColors> themeViewModelProvider, Provider<OfflineModeController> connectivityProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FoldersFragment_MembersInjector(androidInjectorProvider, analyticsProvider, propertiesProvider, themeViewModelProvider, connectivityProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FoldersFragment instance) {
    // The base-class field is filled through the base class's own injector, which DaggerFragment
    // uses to dispatch injection to its child fragments.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Passed without get(), unlike the other providers.
    injectPropertiesProvider(instance, propertiesProvider);
    injectThemeViewModel(instance, themeViewModelProvider.get());
    // The connectivity object is shared with FoldersAdapter, which reads isOffline() while binding
    // each report.
    injectConnectivity(instance, connectivityProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FoldersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectPropertiesProvider(FoldersFragment instance,
      Provider<AppProperties> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
  }

  public static void injectThemeViewModel(FoldersFragment instance, ThemeColors themeViewModel) {
    instance.themeViewModel = themeViewModel;
  }

  public static void injectConnectivity(FoldersFragment instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectViewModelFactory(FoldersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
