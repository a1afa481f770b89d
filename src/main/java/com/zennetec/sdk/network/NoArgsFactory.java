/*
 * Dagger factory for EpochDateHeaderInterceptor with no dependencies: create hands out one shared
 * factory, made lazily by the holder class, while each get builds a new interceptor.
 */
package com.zennetec.sdk.network;

import dagger.internal.Factory;

public final class NoArgsFactory implements Factory<EpochDateHeaderInterceptor> {
  @Override
  public EpochDateHeaderInterceptor get() {
    return newInstance();
  }

  public static NoArgsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpochDateHeaderInterceptor newInstance() {
    return new EpochDateHeaderInterceptor();
  }

  private static final class InstanceHolder {
    private static final NoArgsFactory INSTANCE = new NoArgsFactory();
  }
}
