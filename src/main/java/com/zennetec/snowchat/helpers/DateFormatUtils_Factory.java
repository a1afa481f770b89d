package com.zennetec.snowchat.helpers;

import c.c.e_2;

import f.a.a;

import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatUtils_Factory implements e_2<DateFormatUtils> {
  private final a<Locale> localeProvider;

  private final a<TimeZone> deviceTimeZoneProvider;

  public DateFormatUtils_Factory(a<Locale> localeProvider,
      a<TimeZone> deviceTimeZoneProvider) {
    this.localeProvider = localeProvider;
    this.deviceTimeZoneProvider = deviceTimeZoneProvider;
  }

  @Override
  public DateFormatUtils get() {
    // Locale and time zone are fetched on each call and passed as plain values, not providers, so
    // every get() returns a new instance built from the current pair.
    return newInstance(localeProvider.get(), deviceTimeZoneProvider.get());
  }

  public static DateFormatUtils_Factory create(a<Locale> localeProvider,
      a<TimeZone> deviceTimeZoneProvider) {
    return new DateFormatUtils_Factory(localeProvider, deviceTimeZoneProvider);
  }

  public static DateFormatUtils newInstance(Locale locale, TimeZone deviceTimeZone) {
    return new DateFormatUtils(locale, deviceTimeZone);
  }
}
