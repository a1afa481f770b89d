/*
 * Dagger factory that builds a new DeviceSecurityValidator on each get() call. The RootDetector
 * and AppProperties providers are passed through as Provider objects, so the validator resolves
 * them whenever it chooses. KeyguardPinChecker and ServiceNowSdk are resolved once per get().
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

import com.zennetec.mobilesky.ui.pin.KeyguardPinChecker;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.RootDetector;

import javax.inject.Provider;

public final class DeviceSecurityValidatorFactory
    implements Factory<DeviceSecurityValidator> {
  private final Provider<RootDetector> storeProvider;

  private final Provider<KeyguardPinChecker> pinViewProvider;

  private final Provider<AppProperties> propertiesProvider;

  private final Provider<ServiceNowSdk> policyProvider;

  public DeviceSecurityValidatorFactory(
      Provider<RootDetector> storeProvider,
      Provider<KeyguardPinChecker> pinViewProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<ServiceNowSdk> policyProvider) {
    this.storeProvider = storeProvider;
    this.pinViewProvider = pinViewProvider;
    this.propertiesProvider = propertiesProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public DeviceSecurityValidator get() {
    // The first and third arguments are the providers themselves, not their values. The other two
    // are fetched here.
    return newInstance(
        storeProvider, pinViewProvider.get(), propertiesProvider, policyProvider.get());
  }

  /**
   * Wraps the four providers without resolving any of them. Resolution happens only in get().
   */
  public static DeviceSecurityValidatorFactory create(
      Provider<RootDetector> storeProvider,
      Provider<KeyguardPinChecker> pinViewProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<ServiceNowSdk> policyProvider) {
    return new DeviceSecurityValidatorFactory(
        storeProvider, pinViewProvider, propertiesProvider, policyProvider);
  }

  /**
   * Direct construction path that get() delegates to. It can also be called with already resolved
   * values, bypassing the factory.
   */
  public static DeviceSecurityValidator newInstance(
      Provider<RootDetector> storeProvider,
      KeyguardPinChecker pinView,
      Provider<AppProperties> properties,
      ServiceNowSdk policy) {
    return new DeviceSecurityValidator(storeProvider, pinView, properties, policy);
  }
}
