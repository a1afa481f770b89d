/*
 * Supplies the default analytics Timing from AppModule.provideDefaultRange, which returns
 * Timing.NOW, and throws NullPointerException if the module returns null.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.analytics.AnalyticsEventBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsRangeFactory implements Factory<AnalyticsEventBase.Timing> {
  private final AppModule module;

  public AnalyticsRangeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsEventBase.Timing get() {
    // No providers are needed because the module method takes no arguments.
    return proxyProvideRange(module);
  }

  public static AnalyticsRangeFactory create(AppModule module) {
    return new AnalyticsRangeFactory(module);
  }

  public static AnalyticsEventBase.Timing proxyProvideRange(
      AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultRange(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
