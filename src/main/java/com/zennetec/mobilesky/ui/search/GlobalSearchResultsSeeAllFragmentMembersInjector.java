/*
 * Fills the three dependency fields of a GlobalSearchResultsSeeAllFragment. The constructor stores
 * the providers, and injectMembers sets the base AndroidInjector and then the theme colors and the
 * view model factory, resolving each provider once per call.
 */
package com.zennetec.mobilesky.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class GlobalSearchResultsSeeAllFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchResultsSeeAllFragment> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GlobalSearchResultsSeeAllFragmentMembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<GlobalSearchResultsSeeAllFragment> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GlobalSearchResultsSeeAllFragmentMembersInjector(androidInjectorProvider, themeColorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchResultsSeeAllFragment instance) {
    // The base injector is written first, before the fragment's own fields are set.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeProvider(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A direct field write with no null check. The themeColors field must stay non-private and in
   * this package, or this line stops compiling.
   */
  public static void injectThemeProvider(GlobalSearchResultsSeeAllFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(GlobalSearchResultsSeeAllFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
