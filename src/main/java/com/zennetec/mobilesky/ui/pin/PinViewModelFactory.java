/*
 * Supplies PinViewModel instances. get() takes the current SecurityPolicy and PinManager from
 * their providers and calls the package-private constructor. Each call therefore creates a new
 * view model that reads its initial state from that PinManager.
 */
package com.zennetec.mobilesky.ui.pin;

import dagger.internal.Factory;

import com.zennetec.sdk.SecurityPolicy;

import javax.inject.Provider;

public final class PinViewModelFactory implements Factory<PinViewModel> {
  private final Provider<SecurityPolicy> policyProvider;

  private final Provider<PinManager> managerProvider;

  public PinViewModelFactory(Provider<SecurityPolicy> policyProvider,
      Provider<PinManager> managerProvider) {
    this.policyProvider = policyProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PinViewModel get() {
    return newInstance(policyProvider.get(), managerProvider.get());
  }

  public static PinViewModelFactory create(Provider<SecurityPolicy> policyProvider,
      Provider<PinManager> managerProvider) {
    return new PinViewModelFactory(policyProvider, managerProvider);
  }

  public static PinViewModel newInstance(SecurityPolicy policyProvider, PinManager managerProvider) {
    return new PinViewModel(policyProvider, managerProvider);
  }
}
