/*
 * Fills the injected fields of an AuthPinActivity from three providers given at construction.
 * injectMembers sets the dispatching Android injector on the DaggerAppCompatActivity base first,
 * then the PinManager, then the ThemeColors, calling get() on each provider once per injection.
 * The static inject methods write the package-visible fields directly, so a caller that already
 * holds a PinManager or ThemeColors can set one field without building this class.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

/**
 * Sets the PinManager and ThemeColors of a AuthPinActivity.
 */
public final class AuthPinActivity_MembersInjector implements MembersInjector<AuthPinActivity> {
  /**
   * Source of the injector that the DaggerAppCompatActivity base keeps for injecting its own
   * fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PinManager> pinManagerProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public AuthPinActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PinManager> pinManagerProvider, Provider<ThemeColors> themeColorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<AuthPinActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PinManager> pinManagerProvider, Provider<ThemeColors> themeColorsProvider) {
    return new AuthPinActivity_MembersInjector(androidInjectorProvider, pinManagerProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(AuthPinActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  /**
   * Plain field write with no check; a null argument is stored as is.
   */
  public static void injectPinManager(AuthPinActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectThemeColors(AuthPinActivity instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
