/*
 * Dagger factory that returns a new DeviceInfoCollector on every get. A single factory object is
 * created lazily in a nested holder class, so getInstance always returns the same one.
 */
package com.zennetec.sdk.deeplink;

import dagger.internal.Factory;

public final class DeviceInfoCollectorFactory implements Factory<DeviceInfoCollector> {
  private static final class DeviceInfoFactoryHolder {
    private static final DeviceInfoCollectorFactory instance = new DeviceInfoCollectorFactory();
  }

  public static DeviceInfoCollectorFactory getInstance() {
    return DeviceInfoFactoryHolder.instance;
  }

  public static DeviceInfoCollector newInstance() {
    return new DeviceInfoCollector();
  }

  @Override
  public DeviceInfoCollector get() {
    return newInstance();
  }
}
