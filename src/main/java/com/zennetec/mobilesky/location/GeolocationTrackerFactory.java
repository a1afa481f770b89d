/*
 * Supplies a new GeolocationRecorder on each get(), taking an AppConfiguration and an RxJava
 * Scheduler from their providers. create() only wraps the providers, and newInstance() builds the
 * recorder from values that are already resolved.
 */
package com.zennetec.mobilesky.location;

import dagger.internal.Factory;

import com.zennetec.mobilesky.data.config.AppConfiguration;

import javax.inject.Provider;

public final class GeolocationTrackerFactory implements Factory<GeolocationRecorder> {
  private final Provider<AppConfiguration> configProvider;

  /**
   * Supplies the RxJava Scheduler that becomes the recorder's second constructor argument.
   */
  private final Provider<io.reactivex.Scheduler> sessionProvider;

  public GeolocationTrackerFactory(Provider<AppConfiguration> configProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GeolocationRecorder get() {
    return newInstance(configProvider.get(), sessionProvider.get());
  }

  public static GeolocationTrackerFactory create(Provider<AppConfiguration> configProvider, Provider<io.reactivex.Scheduler> sessionProvider) {
    return new GeolocationTrackerFactory(configProvider, sessionProvider);
  }

  public static GeolocationRecorder newInstance(AppConfiguration config, io.reactivex.Scheduler scheduler) {
    return new GeolocationRecorder(config, scheduler);
  }
}
