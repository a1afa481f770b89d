package com.zennetec.mobilesky.location;

import c.c.e_2;

import com.zennetec.mobilesky.data.config.AppConfiguration;

import f.a.a;

/**
 * Each get() call resolves both dependencies and builds a new GeolocationRecorder. Nothing is
 * cached, so callers wanting one shared recorder must hold it themselves.
 */
public final class GeolocationTrackerFactory implements e_2<GeolocationRecorder> {
  private final a<AppConfiguration> configProvider;

  private final a<e.b.s> sessionProvider;

  public GeolocationTrackerFactory(a<AppConfiguration> configProvider, a<e.b.s> sessionProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GeolocationRecorder get() {
    return newInstance(configProvider.get(), sessionProvider.get());
  }

  public static GeolocationTrackerFactory create(a<AppConfiguration> configProvider, a<e.b.s> sessionProvider) {
    return new GeolocationTrackerFactory(configProvider, sessionProvider);
  }

  /**
   * Builds the recorder directly from resolved values, without going through the factory.
   */
  public static GeolocationRecorder newInstance(AppConfiguration config, e.b.s scheduler) {
    return new GeolocationRecorder(config, scheduler);
  }
}
