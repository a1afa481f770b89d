/*
 * Dagger factory that, despite its name, produces TimingInterceptor objects: each get fetches the
 * AnalyticsTracker from its provider and builds a new interceptor through newInstance.
 */
package com.zennetec.sdk.network;

import com.zennetec.sdk.AnalyticsTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<TimingInterceptor> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ConfigFactory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public TimingInterceptor get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ConfigFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ConfigFactory(analyticsTrackerProvider);
  }

  /**
   * Static path for building the interceptor from an AnalyticsTracker already in hand, bypassing
   * the provider.
   */
  public static TimingInterceptor newInstance(AnalyticsTracker analyticsTracker) {
    return new TimingInterceptor(analyticsTracker);
  }
}
