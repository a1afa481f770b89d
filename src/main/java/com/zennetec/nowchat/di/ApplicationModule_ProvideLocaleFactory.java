/*
 * Supplies a Locale from ApplicationModule.INSTANCE, passing it through
 * Preconditions.checkNotNull; since it takes no inputs, create always returns the same lazily
 * built instance held in InstanceHolder.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import java.util.Locale;

public final class ApplicationModule_ProvideLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideLocale();
  }

  public static ApplicationModule_ProvideLocaleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale provideLocale() {
    Locale locale = ApplicationModule.INSTANCE.provideLocale();
    Preconditions.checkNotNull(locale);
    return locale;
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideLocaleFactory INSTANCE = new ApplicationModule_ProvideLocaleFactory();
  }
}
