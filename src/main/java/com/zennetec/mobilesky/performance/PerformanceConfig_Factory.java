package com.zennetec.mobilesky.performance;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory builds TraceManager objects.
 */
public final class PerformanceConfig_Factory
    implements Factory<TraceManager> {

  private final Provider<RestClient> sdkProvider;

  private final Provider<Boolean> enabledProvider;

  public PerformanceConfig_Factory(Provider<RestClient> sdkProvider,
      Provider<Boolean> enabledProvider) {
    this.sdkProvider = sdkProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public TraceManager get() {
    // Passes the providers themselves rather than their values, so TraceManager controls when
    // RestClient and the enabled flag are resolved and can see later values.
    return newInstance(sdkProvider, enabledProvider);
  }

  public static PerformanceConfig_Factory create(Provider<RestClient> sdkProvider,
      Provider<Boolean> enabledProvider) {
    return new PerformanceConfig_Factory(sdkProvider, enabledProvider);
  }

  public static TraceManager newInstance(Provider<RestClient> sdk,
      Provider<Boolean> enabledProvider) {
    return new TraceManager(sdk, enabledProvider);
  }
}
