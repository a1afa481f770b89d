/*
 * Dagger factory for Clock, itself a lazily created singleton through the holder idiom. Every
 * get() still returns a new Clock.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<Clock> {

  public static ClockFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideInstance() {
    return new Clock();
  }

  @Override
  public Clock get() {
    return provideInstance();
  }

  private static final class InstanceHolder {
    private static final ClockFactory INSTANCE = new ClockFactory();
  }
}
