/*
 * Fills the injected fields of a ParamsMultiEntryReviewFragment for Dagger's members injection.
 * injectMembers runs the DaggerFragment base injection first, then assigns the theme colors and
 * the view model factory, calling get() on each provider every time. Each static inject method
 * sets one field directly and can be called on its own.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Injects dependencies for {@link com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment}.
 */
public final class ParamsMultiEntryReviewFragmentInjector implements MembersInjector<ParamsMultiEntryReviewFragment> {
  /**
   * Feeds the Android injector held by DaggerFragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers, and they are resolved in injectMembers.
   */
  public ParamsMultiEntryReviewFragmentInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParamsMultiEntryReviewFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParamsMultiEntryReviewFragmentInjector(androidInjectorProvider, themeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParamsMultiEntryReviewFragment instance) {
    // The base class injection comes before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so themeColors cannot be private in the fragment.
   */
  public static void injectTheme(ParamsMultiEntryReviewFragment instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

  public static void injectViewModelFactory(ParamsMultiEntryReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
