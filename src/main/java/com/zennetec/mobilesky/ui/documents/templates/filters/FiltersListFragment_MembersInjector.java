/*
 * Fills six dependencies of a FiltersListFragment each time injectMembers runs. It writes the
 * Android injector, a ReleaseVersion into connectivity, a PerformanceTraceRecorder into
 * performanceTracker, the SDK object into settings, theme colors into themeProvider, and the view
 * model factory. Each provider is read once per call, and each value goes to a static setter that
 * writes the field directly. Only the Android injector goes through the DaggerFragment helper, and
 * it is set first.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class FiltersListFragment_MembersInjector implements MembersInjector<FiltersListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ReleaseVersion> connectivityProvider;

  private final Provider<PerformanceTraceRecorder> performanceProvider;

  /**
   * Its value lands in the fragment field named settings.
   */
  private final Provider<ServiceNowSdk> sdkServiceProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FiltersListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ReleaseVersion> connectivityProvider, Provider<PerformanceTraceRecorder> performanceProvider, Provider<ServiceNowSdk> sdkServiceProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.connectivityProvider = connectivityProvider;
    this.performanceProvider = performanceProvider;
    this.sdkServiceProvider = sdkServiceProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FiltersListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ReleaseVersion> connectivityProvider, Provider<PerformanceTraceRecorder> performanceProvider, Provider<ServiceNowSdk> sdkServiceProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FiltersListFragment_MembersInjector(androidInjectorProvider, connectivityProvider, performanceProvider, sdkServiceProvider, themeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FiltersListFragment instance) {
    // Values are fetched and written in this order: Android injector, connectivity, performance,
    // settings, theme, factory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectPerformance(instance, performanceProvider.get());
    injectSdkService(instance, sdkServiceProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectConnectivity(FiltersListFragment instance,
      ReleaseVersion connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectPerformance(FiltersListFragment instance,
      PerformanceTraceRecorder performance) {
    // performanceProvider feeds the field named performanceTracker.
    instance.performanceTracker = performance;
  }

  public static void injectSdkService(FiltersListFragment instance,
      ServiceNowSdk settings) {
    instance.settings = settings;
  }

  public static void injectTheme(FiltersListFragment instance, ThemeColors theme) {
    // The themeProvider field receives the ThemeColors value itself, not a provider.
    instance.themeProvider = theme;
  }

  public static void injectViewModelFactory(FiltersListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
