/*
 * Supplies KeyguardPinChecker instances for dependency injection. get() reads the current value of
 * each of its three providers and passes them, in constructor order, to newInstance, which calls
 * the KeyguardPinChecker constructor directly. create builds the factory from providers, and
 * newInstance lets code that already holds the three objects build a checker without any
 * providers.
 */
package com.zennetec.mobilesky.ui.pin;

import android.app.KeyguardManager;
import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

/**
 * Builds a KeyguardPinChecker. The field named policy holds the ServiceNowSdk.
 */
public final class KeyguardPolicyFactory implements Factory<KeyguardPinChecker> {
  private final Provider<KeyguardManager> keyguardManager;

  private final Provider<Resources> resources;

  private final Provider<ServiceNowSdk> policy;

  public KeyguardPolicyFactory(Provider<KeyguardManager> keyguardManager,
      Provider<Resources> resources, Provider<ServiceNowSdk> policy) {
    this.keyguardManager = keyguardManager;
    this.resources = resources;
    this.policy = policy;
  }

  @Override
  public KeyguardPinChecker get() {
    // No instance is kept, so every call builds a new checker and calls get() on each provider
    // again.
    return newInstance(keyguardManager.get(), resources.get(), policy.get());
  }

  public static KeyguardPolicyFactory create(Provider<KeyguardManager> keyguardManager,
      Provider<Resources> resources, Provider<ServiceNowSdk> policy) {
    return new KeyguardPolicyFactory(keyguardManager, resources, policy);
  }

  public static KeyguardPinChecker newInstance(KeyguardManager keyguardManager, Resources resources,
      ServiceNowSdk policy) {
    return new KeyguardPinChecker(keyguardManager, resources, policy);
  }
}
