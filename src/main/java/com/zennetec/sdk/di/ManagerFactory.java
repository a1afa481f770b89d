/*
 * Supplies the AnalyticsTracker through SdkModule.provideSettings, which returns the
 * ServiceNowSdk's response handler config. The application is resolved from its provider on each
 * get().
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory implements Factory<AnalyticsTracker> {
  private final SdkModule module;

  private final Provider<ServiceNowSdk> applicationProvider;

  public ManagerFactory(SdkModule module,
      Provider<ServiceNowSdk> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideSettings(module, applicationProvider.get());
  }

  public static ManagerFactory create(SdkModule module,
      Provider<ServiceNowSdk> applicationProvider) {
    return new ManagerFactory(module, applicationProvider);
  }

  /**
   * Unlike the other factories in this package, this passes the module's result through with no
   * Preconditions check, so a null from the application reaches the caller unchanged.
   */
  public static AnalyticsTracker proxyProvideSettings(SdkModule instance,
      ServiceNowSdk application) {
    return instance.provideSettings(application);
  }
}
