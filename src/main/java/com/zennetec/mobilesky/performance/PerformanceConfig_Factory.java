package com.zennetec.mobilesky.performance;

import com.zennetec.sdk.SdkRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory builds TraceManager objects.
 */
public final class PerformanceConfig_Factory
    implements Factory<TraceManager> {

  private final Provider<SdkRepository> sdkProvider;

  private final Provider<Boolean> enabledProvider;

  public PerformanceConfig_Factory(Provider<SdkRepository> sdkProvider,
      Provider<Boolean> enabledProvider) {
    this.sdkProvider = sdkProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public TraceManager get() {
    // Passes the providers themselves rather than their values, so TraceManager controls when
    // SdkRepository and the enabled flag are resolved and can see later values.
    return newInstance(sdkProvider, enabledProvider);
  }

  public static PerformanceConfig_Factory create(Provider<SdkRepository> sdkProvider,
      Provider<Boolean> enabledProvider) {
    return new PerformanceConfig_Factory(sdkProvider, enabledProvider);
  }

  public static TraceManager newInstance(Provider<SdkRepository> sdk,
      Provider<Boolean> enabledProvider) {
    return new TraceManager(sdk, enabledProvider);
  }
}
