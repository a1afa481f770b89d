/*
 * Fills a FiltersFragment's dependencies. Each injectMembers call reads the Android injector,
 * theme colors and view model factory once from their providers and writes them into the fragment,
 * with the Android injector set first through the DaggerFragment helper. The static setters assign
 * fields directly, so those fields must be visible within this package.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FiltersFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FiltersFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FiltersFragment_MembersInjector(androidInjectorProvider, themeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTheme(FiltersFragment instance, ThemeColors theme) {
    // The fragment field is named themeProvider, but it holds the ThemeColors value itself.
    instance.themeProvider = theme;
  }

  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
