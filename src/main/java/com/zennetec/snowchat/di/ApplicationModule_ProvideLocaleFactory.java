/*
 * Supplies Locale from ApplicationModule.provideLocale. That method takes no arguments, so the
 * factory holds only the module.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class ApplicationModule_ProvideLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocaleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    // The module is asked again on every call, so nothing here fixes the Locale once it is first
    // read.
    return provideLocale(module);
  }

  public static ApplicationModule_ProvideLocaleFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocaleFactory(module);
  }

  public static Locale provideLocale(ApplicationModule instance) {
    // A null result raises NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(instance.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
