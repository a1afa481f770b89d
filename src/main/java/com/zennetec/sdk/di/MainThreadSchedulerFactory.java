/*
 * Stateless factory for the RxJava scheduler from AppModule.provideMainThreadScheduler, which
 * returns Schedulers.single().
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainThreadSchedulerFactory implements Factory<io.reactivex.Scheduler> {
  public static MainThreadSchedulerFactory create() {
    // Returns one shared instance that the holder class creates lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static io.reactivex.Scheduler proxyProvideScheduler() {
    // Calls the static module method directly, so no module instance is needed.
    return (io.reactivex.Scheduler) Preconditions.checkNotNull(AppModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Scheduler get() {
    return proxyProvideScheduler();
  }

  private static final class InstanceHolder {
    private static final MainThreadSchedulerFactory INSTANCE = new MainThreadSchedulerFactory();
  }
}
