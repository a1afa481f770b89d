/*
 * Dagger factory that builds DateFormatUtils from a Locale provider and a TimeZone provider. get()
 * resolves both and forwards them to newInstance, locale first, then time zone.
 */
package com.zennetec.snowchat.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatUtils_Factory implements Factory<DateFormatUtils> {
  private final Provider<Locale> localeProvider;

  private final Provider<TimeZone> deviceTimeZoneProvider;

  public DateFormatUtils_Factory(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    this.localeProvider = localeProvider;
    this.deviceTimeZoneProvider = deviceTimeZoneProvider;
  }

  @Override
  public DateFormatUtils get() {
    // Both providers are read again on every call. If those bindings return different values over
    // time, instances built at different moments hold different locales or zones.
    return newInstance(localeProvider.get(), deviceTimeZoneProvider.get());
  }

  public static DateFormatUtils_Factory create(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    return new DateFormatUtils_Factory(localeProvider, deviceTimeZoneProvider);
  }

  public static DateFormatUtils newInstance(Locale locale, TimeZone deviceTimeZone) {
    return new DateFormatUtils(locale, deviceTimeZone);
  }
}
