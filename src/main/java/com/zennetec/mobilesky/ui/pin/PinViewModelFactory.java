package com.zennetec.mobilesky.ui.pin;

import c.c.e_2;

import com.zennetec.sdk.SecurityPolicy;

import f.a.a;

/**
 * Each get() builds a new PinViewModel, and its constructor registers a touch ID observer on the
 * PinManager it receives.
 */
public final class PinViewModelFactory implements e_2<PinViewModel> {
  private final a<SecurityPolicy> policyProvider;

  private final a<PinManager> managerProvider;

  public PinViewModelFactory(a<SecurityPolicy> policyProvider,
      a<PinManager> managerProvider) {
    this.policyProvider = policyProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PinViewModel get() {
    return newInstance(policyProvider.get(), managerProvider.get());
  }

  public static PinViewModelFactory create(a<SecurityPolicy> policyProvider,
      a<PinManager> managerProvider) {
    return new PinViewModelFactory(policyProvider, managerProvider);
  }

  public static PinViewModel newInstance(SecurityPolicy policyProvider, PinManager managerProvider) {
    return new PinViewModel(policyProvider, managerProvider);
  }
}
