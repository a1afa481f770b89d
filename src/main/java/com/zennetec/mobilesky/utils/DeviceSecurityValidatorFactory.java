package com.zennetec.mobilesky.utils;

import c.c.e_2;

import com.zennetec.mobilesky.ui.pin.KeyguardPinChecker;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.RootDetector;

import f.a.a;

public final class DeviceSecurityValidatorFactory
    implements e_2<DeviceSecurityValidator> {
  private final a<RootDetector> storeProvider;

  private final a<KeyguardPinChecker> pinViewProvider;

  private final a<AppProperties> propertiesProvider;

  private final a<ServiceNowSdk> policyProvider;

  public DeviceSecurityValidatorFactory(
      a<RootDetector> storeProvider,
      a<KeyguardPinChecker> pinViewProvider,
      a<AppProperties> propertiesProvider,
      a<ServiceNowSdk> policyProvider) {
    this.storeProvider = storeProvider;
    this.pinViewProvider = pinViewProvider;
    this.propertiesProvider = propertiesProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public DeviceSecurityValidator get() {
    // The RootDetector and AppProperties providers are passed on unresolved, so the validator
    // obtains them itself when it needs them. Only the pin checker and the policy are resolved
    // here, once per get().
    return newInstance(
        storeProvider, pinViewProvider.get(), propertiesProvider, policyProvider.get());
  }

  public static DeviceSecurityValidatorFactory create(
      a<RootDetector> storeProvider,
      a<KeyguardPinChecker> pinViewProvider,
      a<AppProperties> propertiesProvider,
      a<ServiceNowSdk> policyProvider) {
    return new DeviceSecurityValidatorFactory(
        storeProvider, pinViewProvider, propertiesProvider, policyProvider);
  }

  /**
   * Callers must pass providers, not instances, for the root detector and the properties.
   */
  public static DeviceSecurityValidator newInstance(
      a<RootDetector> storeProvider,
      KeyguardPinChecker pinView,
      a<AppProperties> properties,
      ServiceNowSdk policy) {
    return new DeviceSecurityValidator(storeProvider, pinView, properties, policy);
  }
}
