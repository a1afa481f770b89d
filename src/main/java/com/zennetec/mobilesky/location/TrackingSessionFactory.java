package com.zennetec.mobilesky.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() starts a new session, so it must stay unscoped: GeolocationTracker asks its provider
 * once per enable.
 */
public final class TrackingSessionFactory implements Factory<TrackingSession> {
  private final Provider<Context> contextProvider;

  public TrackingSessionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingSession get() {
    return newInstance(contextProvider.get());
  }

  public static TrackingSessionFactory create(Provider<Context> contextProvider) {
    return new TrackingSessionFactory(contextProvider);
  }

  public static TrackingSession newInstance(Context context) {
    return new TrackingSession(context);
  }
}
