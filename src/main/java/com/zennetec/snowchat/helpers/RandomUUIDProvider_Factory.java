package com.zennetec.snowchat.helpers;

import c.c.e_2;

public final class RandomUUIDProvider_Factory implements e_2<RandomUUIDProvider> {
  @Override
  public RandomUUIDProvider get() {
    return newInstance();
  }

  /**
   * Always returns the same factory instance, yet its get() still builds a new RandomUUIDProvider
   * each time.
   */
  public static RandomUUIDProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomUUIDProvider newInstance() {
    return new RandomUUIDProvider();
  }

  private static final class InstanceHolder {
    private static final RandomUUIDProvider_Factory INSTANCE = new RandomUUIDProvider_Factory();
  }
}
