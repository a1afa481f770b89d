/*
 * Dagger factory for an AnalyticsTracker. AppModule.provideSdkCallbacks builds it from a
 * TraceManager, which is itself a separate binding. Each get() resolves the TraceManager first and
 * then calls the stored module.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.performance.TraceManager;

import com.zennetec.sdk.AnalyticsTracker;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideSdkTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  // Source of the TraceManager argument; it is resolved on every get(), not once at construction.
  private final Provider<TraceManager> provider;

  public ProvideSdkTrackerFactory(AppModule module, Provider<TraceManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AnalyticsTracker get() {
    // provider.get() runs before the module call, so the TraceManager binding is satisfied first.
    return proxyProvideSdkTracker(module, provider.get());
  }

  public static ProvideSdkTrackerFactory create(AppModule module,
      Provider<TraceManager> provider) {
    return new ProvideSdkTrackerFactory(module, provider);
  }

  public static AnalyticsTracker proxyProvideSdkTracker(AppModule instance,
      TraceManager traceManager) {
    // checkNotNull throws NullPointerException with this message if provideSdkCallbacks returns
    // null, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideSdkCallbacks(traceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
