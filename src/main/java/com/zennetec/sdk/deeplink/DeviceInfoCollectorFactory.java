package com.zennetec.sdk.deeplink;

import c.c.e_2;

public final class DeviceInfoCollectorFactory implements e_2<DeviceInfoCollector> {
  /**
   * The holder class delays creating the single factory. get() still returns a new collector each
   * time.
   */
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
