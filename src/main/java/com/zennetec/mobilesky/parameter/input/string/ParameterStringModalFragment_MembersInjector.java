/*
 * Fills the injected dependencies of a ParameterStringModalFragment. The Android injector goes
 * through DaggerFragment_MembersInjector; themeColors and viewModelFactory are then set by static
 * setters that write those fields directly, so the fields must stay non-private.
 */
package com.zennetec.mobilesky.parameter.input.string;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class ParameterStringModalFragment_MembersInjector
    implements MembersInjector<ParameterStringModalFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeProvider;

  /**
   * Supplies the factory stored in viewModelFactory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public ParameterStringModalFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeProvider = themeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static wrapper over the constructor, with the same parameter order.
   */
  public static MembersInjector<ParameterStringModalFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParameterStringModalFragment_MembersInjector(androidInjectorProvider, themeProvider, viewModelFactoryProvider);
  }

  /**
   * Each provider's get() is called once per fragment, Android injector first; calling again
   * replaces all three values.
   */
  @Override
  public void injectMembers(ParameterStringModalFragment instance) {
    // Shared helper from the dagger.android support library that sets the fragment's
    // androidInjector.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTheme(instance, themeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  /**
   * Each setter assigns one field, fetches nothing and performs no null check.
   */
  public static void injectTheme(ParameterStringModalFragment instance, ThemeColors theme) {
    instance.themeColors = theme;
  }

  public static void injectViewModelFactory(ParameterStringModalFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
