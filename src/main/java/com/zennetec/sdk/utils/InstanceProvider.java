/*
 * Dagger factory for VideoStateCache, itself a lazily created singleton through a holder class.
 * Every get() or provideInstance() call constructs a new VideoStateCache.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory<VideoStateCache> {

  public static InstanceProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoStateCache provideInstance() {
    return new VideoStateCache();
  }

  @Override
  public VideoStateCache get() {
    return provideInstance();
  }

  private static final class InstanceHolder {
    private static final InstanceProvider INSTANCE = new InstanceProvider();
  }
}
