package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

/**
 * NetworkHelper holds no state, so every get() may build a new one.
 */
public final class NetworkHelperFactory implements Factory<NetworkHelper> {
  private static final NetworkHelperFactory INSTANCE = new NetworkHelperFactory();

  @Override
  public NetworkHelper get() {
    return newInstance();
  }

  public static NetworkHelperFactory create() {
    return INSTANCE;
  }

  public static NetworkHelper newInstance() {
    return new NetworkHelper();
  }
}
