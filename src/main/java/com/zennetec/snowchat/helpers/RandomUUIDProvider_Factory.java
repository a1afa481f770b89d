/*
 * Dagger factory for RandomUUIDProvider, which has no dependencies. create() always returns one
 * shared factory instance, while get() and newInstance() each build a new RandomUUIDProvider.
 */
package com.zennetec.snowchat.helpers;

import dagger.internal.Factory;

public final class RandomUUIDProvider_Factory implements Factory<RandomUUIDProvider> {
  @Override
  public RandomUUIDProvider get() {
    return newInstance();
  }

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
