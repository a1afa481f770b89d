package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory holds no state, so one shared instance serves every caller. InstanceHolder delays
 * creating it until create() first runs.
 */
public final class MainThreadSchedulerFactory implements Factory<e.b.s> {
  public static MainThreadSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static e.b.s proxyProvideScheduler() {
    // A null scheduler throws NullPointerException with this message instead of being injected.
    return (e.b.s) Preconditions.checkNotNull(AppModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public e.b.s get() {
    return proxyProvideScheduler();
  }

  private static final class InstanceHolder {
    private static final MainThreadSchedulerFactory INSTANCE = new MainThreadSchedulerFactory();
  }
}
