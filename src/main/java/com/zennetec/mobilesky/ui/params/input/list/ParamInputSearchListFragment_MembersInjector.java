/*
 * Fills the two injected fields of ParamInputSearchListFragment, the view-model factory and the
 * theme colours, by assigning them directly, so those fields must be visible from this package.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import javax.inject.Provider;

public final class ParamInputSearchListFragment_MembersInjector implements MembersInjector<ParamInputSearchListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemeColors> themeProvider;

  public ParamInputSearchListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<ParamInputSearchListFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeProvider) {
    return new ParamInputSearchListFragment_MembersInjector(viewModelFactoryProvider, themeProvider);
  }

  @Override
  public void injectMembers(ParamInputSearchListFragment instance) {
    // Each provider is read once per injectMembers call, and the factory is set before the theme.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTheme(instance, themeProvider.get());
  }

  /**
   * The static helpers let a single field be set with a value obtained elsewhere, without a
   * providers instance.
   */
  public static void injectViewModelFactory(ParamInputSearchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTheme(ParamInputSearchListFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
