package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import com.zennetec.mobilesky.CrashlyticsReporter;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.ServiceNowSdk;

import f.a.a;

/**
 * Supplies the ServiceNowSdk built by ServiceNowModule.provideServiceNow from five injected
 * inputs.
 */
public final class SkyNowSdkFactory implements c.c.e_2<ServiceNowSdk> {
  private final ServiceNowModule module;

  private final a<Context> contextProvider;

  private final a<EventTracker> apiConfigProvider;

  private final a<AnalyticsTracker> networkConfigProvider;

  private final a<com.google.firebase.c_2> firebaseProvider;

  private final a<CrashlyticsReporter> appConfigProvider;

  public SkyNowSdkFactory(ServiceNowModule module, a<Context> contextProvider,
      a<EventTracker> apiConfigProvider,
      a<AnalyticsTracker> networkConfigProvider,
      a<com.google.firebase.c_2> firebaseProvider,
      a<CrashlyticsReporter> appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.firebaseProvider = firebaseProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ServiceNowSdk get() {
    // All five providers are resolved on every get(), in the order provideSdk expects, and the
    // module is called again each time.
    return provideSdk(module, contextProvider.get(), apiConfigProvider.get(), networkConfigProvider.get(), firebaseProvider.get(), appConfigProvider.get());
  }

  public static SkyNowSdkFactory create(ServiceNowModule module,
      a<Context> contextProvider, a<EventTracker> apiConfigProvider,
      a<AnalyticsTracker> networkConfigProvider,
      a<com.google.firebase.c_2> firebaseProvider,
      a<CrashlyticsReporter> appConfigProvider) {
    return new SkyNowSdkFactory(module, contextProvider, apiConfigProvider, networkConfigProvider, firebaseProvider, appConfigProvider);
  }

  /**
   * Static entry point for callers that already hold every resolved dependency, so no factory
   * instance is needed.
   */
  public static ServiceNowSdk provideSdk(ServiceNowModule module, Context context, EventTracker apiConfig,
      AnalyticsTracker networkConfig, com.google.firebase.c_2 firebase, CrashlyticsReporter appConfig) {
    ServiceNowSdk sdk = module.provideServiceNow(context, apiConfig, networkConfig, firebase, appConfig);
    c.c.j_2.c(sdk, "Cannot return null from a non-@Nullable @Provides method");
    return sdk;
  }
}
