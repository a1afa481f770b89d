/*
 * Binds EventTracker to the injected PerformanceTraceRecorder: AppModule.provideSdkInterceptor is
 * called with the recorder, and the same recorder object is returned as the EventTracker.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.sdk.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceTrackerFactory implements Factory<EventTracker> {
  private final AppModule module;

  private final Provider<PerformanceTraceRecorder> provider;

  public PerformanceTrackerFactory(AppModule module,
      Provider<PerformanceTraceRecorder> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PerformanceTrackerFactory create(AppModule module,
      Provider<PerformanceTraceRecorder> provider) {
    return new PerformanceTrackerFactory(module, provider);
  }

  public static EventTracker providePerformanceTracker(AppModule instance,
      PerformanceTraceRecorder performanceTraceRecorder) {
    // This call's return value is ignored; the recorder passed in is the result.
    instance.provideSdkInterceptor(performanceTraceRecorder);
    // A null recorder throws NullPointerException here with this message.
    return Preconditions.checkNotNull(performanceTraceRecorder, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventTracker get() {
    // Each call takes whatever recorder the provider yields.
    return providePerformanceTracker(module, provider.get());
  }
}
