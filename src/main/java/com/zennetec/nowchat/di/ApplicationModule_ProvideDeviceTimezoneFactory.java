/*
 * Supplies the device TimeZone from ApplicationModule.INSTANCE; since no inputs are needed, one
 * shared factory serves every caller.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import java.util.TimeZone;

public final class ApplicationModule_ProvideDeviceTimezoneFactory implements Factory<TimeZone> {
  @Override
  public TimeZone get() {
    return provideDeviceTimezone();
  }

  public static ApplicationModule_ProvideDeviceTimezoneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeZone provideDeviceTimezone() {
    TimeZone timeZone = ApplicationModule.INSTANCE.provideDeviceTimezone();
    Preconditions.checkNotNull(timeZone);
    return timeZone;
  }

  /**
   * The holder class is initialized on the first read of INSTANCE, which happens only in create,
   * so the single instance is built lazily and thread-safely without locking.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideDeviceTimezoneFactory INSTANCE = new ApplicationModule_ProvideDeviceTimezoneFactory();
  }
}
