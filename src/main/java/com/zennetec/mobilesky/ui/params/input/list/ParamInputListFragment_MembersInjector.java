package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those ParamInputListFragment fields must be visible from
 * this package.
 */
public final class ParamInputListFragment_MembersInjector implements MembersInjector<ParamInputListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemeColors> themeProvider;

  public ParamInputListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public void injectMembers(ParamInputListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTheme(instance, themeProvider.get());
  }

  public static MembersInjector<ParamInputListFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeProvider) {
    return new ParamInputListFragment_MembersInjector(viewModelFactoryProvider, themeProvider);
  }

  public static void injectViewModelFactory(ParamInputListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTheme(ParamInputListFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
