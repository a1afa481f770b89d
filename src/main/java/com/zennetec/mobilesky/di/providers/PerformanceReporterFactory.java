/*
 * Binds PerformanceEventSink to the injected FirebaseTraceTracker: the module method is invoked
 * with the tracker, but the tracker itself is what gets returned, so the sink and the tracker are
 * the same object.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.performance.FirebaseTraceTracker;
import com.zennetec.mobilesky.performance.PerformanceEventSink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceReporterFactory implements Factory<PerformanceEventSink> {
  private final PerformanceTrackerModule module;

  private final Provider<FirebaseTraceTracker> provider;

  public PerformanceReporterFactory(PerformanceTrackerModule module,
      Provider<FirebaseTraceTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PerformanceReporterFactory create(PerformanceTrackerModule module,
      Provider<FirebaseTraceTracker> provider) {
    return new PerformanceReporterFactory(module, provider);
  }

  public static PerformanceEventSink providePerformanceReporter(PerformanceTrackerModule instance,
      FirebaseTraceTracker firebaseTraceTracker) {
    // The module's return value is discarded; only the call itself is kept.
    instance.providePerformanceTracker(firebaseTraceTracker);
    // Returning the argument requires FirebaseTraceTracker to be assignable to
    // PerformanceEventSink; a null tracker throws NullPointerException.
    return Preconditions.checkNotNull(firebaseTraceTracker, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PerformanceEventSink get() {
    return providePerformanceReporter(module, provider.get());
  }
}
