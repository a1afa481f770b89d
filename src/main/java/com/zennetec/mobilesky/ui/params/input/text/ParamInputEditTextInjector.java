/*
 * Fills the three injected fields of ParamInputEditTextFragment from providers. injectMembers
 * calls get() on each provider and injects in a fixed order: the android injector through the
 * DaggerFragment helper, then the theme, then the view model factory. The static inject methods
 * assign the fragment's protected fields directly, which works because both classes share a
 * package.
 */
package com.zennetec.mobilesky.ui.params.input.text;

import dagger.MembersInjector;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class ParamInputEditTextInjector implements MembersInjector<ParamInputEditTextFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers. No value is obtained until injectMembers runs.
   */
  public ParamInputEditTextInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParamInputEditTextFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParamInputEditTextInjector(androidInjectorProvider, themeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParamInputEditTextFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTheme(ParamInputEditTextFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectViewModelFactory(ParamInputEditTextFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
