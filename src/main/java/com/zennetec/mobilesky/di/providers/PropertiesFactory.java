/*
 * Supplies AppProperties from ServiceProviders.provideSdkProperties and returns the result
 * unchecked, so a null passes through as is.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.properties.AppProperties;

import dagger.internal.Factory;

public final class PropertiesFactory implements Factory<AppProperties> {
  @Override
  public AppProperties get() {
    return provideInstance();
  }

  public static AppProperties provideInstance() {
    return ServiceProviders.provideSdkProperties();
  }

  public static PropertiesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The single instance is created the first time create() touches this holder, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PropertiesFactory INSTANCE = new PropertiesFactory();
  }
}
