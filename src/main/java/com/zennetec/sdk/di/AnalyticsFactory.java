/*
 * Supplies AnalyticsEventBase instances to the injector by delegating to
 * AppModule.provideAnalytics. Each get call pulls a SessionComponent and a Timing from their
 * providers and passes them through the static proxy. The proxy rejects a null result with a
 * NullPointerException carrying the given message.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<com.zennetec.sdk.analytics.AnalyticsEventBase> {
  private final AppModule module;

  private final Provider<SessionComponent> appComponentProvider;

  private final Provider<com.zennetec.sdk.analytics.AnalyticsEventBase.Timing> rangeProvider;

  public AnalyticsFactory(AppModule module, Provider<SessionComponent> appComponentProvider,
      Provider<com.zennetec.sdk.analytics.AnalyticsEventBase.Timing> rangeProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.rangeProvider = rangeProvider;
  }

  @Override
  public com.zennetec.sdk.analytics.AnalyticsEventBase get() {
    // Nothing is cached here; each call asks both providers again and calls the module again.
    return proxyProvideAnalytics(module, appComponentProvider.get(), rangeProvider.get());
  }

  public static AnalyticsFactory create(AppModule module,
      Provider<SessionComponent> appComponentProvider,
      Provider<com.zennetec.sdk.analytics.AnalyticsEventBase.Timing> rangeProvider) {
    return new AnalyticsFactory(module, appComponentProvider, rangeProvider);
  }

  public static com.zennetec.sdk.analytics.AnalyticsEventBase proxyProvideAnalytics(
      AppModule instance, SessionComponent appComponent, com.zennetec.sdk.analytics.AnalyticsEventBase.Timing range) {
    // Static so generated code can reach the module method without a factory instance.
    return Preconditions.checkNotNull(instance.provideAnalytics(appComponent, range), "Cannot return null from a non-@Nullable @Provides method");
  }
}
