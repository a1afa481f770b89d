/*
 * Supplies ThemeColors by passing the injected ThemeManager to AppModule.provideThemeColors; get()
 * resolves the manager and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeFactory implements Factory<ThemeColors> {
  private final AppModule module;

  private final Provider<ThemeManager> provider;

  public ThemeFactory(AppModule module,
      Provider<ThemeManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ThemeFactory create(AppModule module,
      Provider<ThemeManager> provider) {
    return new ThemeFactory(module, provider);
  }

  public static ThemeColors provideTheme(AppModule instance, ThemeManager manager) {
    // The colors come from the module given the manager; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideThemeColors(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeColors get() {
    // Resolved afresh per call, nothing cached.
    return provideTheme(module, provider.get());
  }
}
