/*
 * Fills the two injectable fields of a FilterInputSearchListFragment, the view model factory and
 * the theme colors, from their providers. injectMembers reads each provider once per call, factory
 * first and then theme. The static inject methods can also be called on their own when the values
 * are already at hand. create only wraps the constructor.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those FilterInputSearchListFragment fields must be visible from
 * this package.
 */
public final class FilterInputSearchListFragment_MembersInjector implements MembersInjector<FilterInputSearchListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemeColors> themeProvider;

  public FilterInputSearchListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public void injectMembers(FilterInputSearchListFragment instance) {
    // A fresh get() runs on each provider for every fragment injected, so whether instances are
    // shared depends on how those providers were bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTheme(instance, themeProvider.get());
  }

  public static MembersInjector<FilterInputSearchListFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeProvider) {
    return new FilterInputSearchListFragment_MembersInjector(viewModelFactoryProvider, themeProvider);
  }

  public static void injectViewModelFactory(FilterInputSearchListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTheme(FilterInputSearchListFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
