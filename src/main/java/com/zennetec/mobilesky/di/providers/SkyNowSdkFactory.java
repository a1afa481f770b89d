/*
 * Dagger factory for the SDK instance. get() resolves the context, event tracker, analytics
 * tracker, FirebaseApp and crash reporter, then passes them in that order to the module's provide
 * method through the static helper, which rejects a null result. AppModule supplies the
 * EventTracker and this AnalyticsTracker type as its PerformanceTraceRecorder and TraceManager
 * instances.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import com.zennetec.mobilesky.CrashlyticsReporter;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

public final class SkyNowSdkFactory implements dagger.internal.Factory<ServiceNowSdk> {
  private final ServiceNowModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventTracker> apiConfigProvider;

  private final Provider<AnalyticsTracker> networkConfigProvider;

  private final Provider<com.google.firebase.FirebaseApp> firebaseProvider;

  private final Provider<CrashlyticsReporter> appConfigProvider;

  public SkyNowSdkFactory(ServiceNowModule module, Provider<Context> contextProvider,
      Provider<EventTracker> apiConfigProvider,
      Provider<AnalyticsTracker> networkConfigProvider,
      Provider<com.google.firebase.FirebaseApp> firebaseProvider,
      Provider<CrashlyticsReporter> appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.firebaseProvider = firebaseProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ServiceNowSdk get() {
    // All five providers are resolved on every call and nothing is cached here, so any
    // single-instance guarantee must come from the component's scoping rather than from this
    // factory.
    return provideSdk(module, contextProvider.get(), apiConfigProvider.get(), networkConfigProvider.get(), firebaseProvider.get(), appConfigProvider.get());
  }

  public static SkyNowSdkFactory create(ServiceNowModule module,
      Provider<Context> contextProvider, Provider<EventTracker> apiConfigProvider,
      Provider<AnalyticsTracker> networkConfigProvider,
      Provider<com.google.firebase.FirebaseApp> firebaseProvider,
      Provider<CrashlyticsReporter> appConfigProvider) {
    return new SkyNowSdkFactory(module, contextProvider, apiConfigProvider, networkConfigProvider, firebaseProvider, appConfigProvider);
  }

  public static ServiceNowSdk provideSdk(ServiceNowModule module, Context context, EventTracker apiConfig,
      AnalyticsTracker networkConfig, com.google.firebase.FirebaseApp firebase, CrashlyticsReporter appConfig) {
    ServiceNowSdk sdk = module.provideServiceNow(context, apiConfig, networkConfig, firebase, appConfig);
    // A null SDK stops here as NullPointerException, so the AppModule methods that take the SDK
    // never receive null by this path.
    dagger.internal.Preconditions.checkNotNull(sdk, "Cannot return null from a non-@Nullable @Provides method");
    return sdk;
  }
}
