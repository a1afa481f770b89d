/*
 * Fills four dependencies of a FilterValueListFragment: the Android injector, a ReleaseVersion
 * stored in the connectivity field, the theme colors stored in the themeProvider field, and the
 * view model factory. injectMembers asks each provider once per call, in that order. It hands the
 * values to static setters that assign the fragment's fields directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ReleaseVersion;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class FilterValueListFragment_MembersInjector implements MembersInjector<FilterValueListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the ReleaseVersion that is written to the fragment's connectivity field.
   */
  private final Provider<ReleaseVersion> connectivityProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterValueListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ReleaseVersion> connectivityProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.connectivityProvider = connectivityProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterValueListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ReleaseVersion> connectivityProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterValueListFragment_MembersInjector(androidInjectorProvider, connectivityProvider, themeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterValueListFragment instance) {
    // The Android injector is set first through the DaggerFragment helper. The other three values
    // are plain field writes.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectConnectivity(FilterValueListFragment instance,
      ReleaseVersion connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectTheme(FilterValueListFragment instance, ThemeColors theme) {
    // The fragment field is named themeProvider, but it receives the ThemeColors value itself, not
    // a provider.
    instance.themeProvider = theme;
  }

  public static void injectViewModelFactory(FilterValueListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
