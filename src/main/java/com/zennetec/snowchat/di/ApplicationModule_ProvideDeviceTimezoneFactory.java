/*
 * Supplies TimeZone from ApplicationModule.provideDeviceTimezone. That method takes no arguments,
 * so the factory holds only the module.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

public final class ApplicationModule_ProvideDeviceTimezoneFactory implements Factory<TimeZone> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeviceTimezoneFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimeZone get() {
    // The module method runs on every call, and its value is not cached here.
    return provideDeviceTimezone(module);
  }

  public static ApplicationModule_ProvideDeviceTimezoneFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDeviceTimezoneFactory(module);
  }

  public static TimeZone provideDeviceTimezone(ApplicationModule instance) {
    // A null result raises NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(instance.provideDeviceTimezone(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
