/*
 * Dagger factory for a Calendar built by AppModule.provideCalendar. That method takes no
 * arguments, so only the module is stored, and each get() asks the module again.
 */
package com.zennetec.mobilesky.di.providers;

import java.util.Calendar;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideCalendarFactory implements Factory<Calendar> {
  private final AppModule module;

  public ProvideCalendarFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Calendar get() {
    return proxyProvideCalendar(module);
  }

  public static ProvideCalendarFactory create(AppModule module) {
    return new ProvideCalendarFactory(module);
  }

  public static Calendar proxyProvideCalendar(AppModule instance) {
    // A null from provideCalendar throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideCalendar(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
