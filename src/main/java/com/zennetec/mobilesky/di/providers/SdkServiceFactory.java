/*
 * Supplies the RxJava Scheduler from ServiceProviders.provideScheduler and rejects null with a
 * NullPointerException. create() hands back one shared factory instance.
 */
package com.zennetec.mobilesky.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkServiceFactory implements Factory<io.reactivex.Scheduler> {
  @Override
  public io.reactivex.Scheduler get() {
    return provideInstance();
  }

  public static io.reactivex.Scheduler provideInstance() {
    return Preconditions.checkNotNull(ServiceProviders.provideScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SdkServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Holds the lone instance, created lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SdkServiceFactory INSTANCE = new SdkServiceFactory();
  }
}
