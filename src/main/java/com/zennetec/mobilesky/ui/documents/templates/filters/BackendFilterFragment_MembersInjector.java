/*
 * Fills a BackendFilterFragment's dependency fields. Each time injectMembers runs, it asks each of
 * the three providers captured at construction for one value and writes the results straight into
 * the fragment. The Android injector is set first, through the DaggerFragment helper. The view
 * model factory comes next, then the theme colors.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class BackendFilterFragment_MembersInjector implements MembersInjector<BackendFilterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemeColors> themeProvider;

  public BackendFilterFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<BackendFilterFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> themeProvider) {
    return new BackendFilterFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, themeProvider);
  }

  @Override
  public void injectMembers(BackendFilterFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTheme(instance, themeProvider.get());
  }

  /**
   * This assigns the field directly, so the fragment's viewModelFactory field must be visible
   * within this package and cannot be private.
   */
  public static void injectViewModelFactory(BackendFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The value is stored in the field named themeHelper, not in a field named after the provider.
   */
  public static void injectTheme(BackendFilterFragment instance, ThemeColors themeHelper) {
    instance.themeHelper = themeHelper;
  }
}
