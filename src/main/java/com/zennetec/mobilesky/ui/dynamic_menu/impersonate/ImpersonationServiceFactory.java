package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import com.zennetec.sdk.factory.ImpersonationManager;

/**
 * Builds a StopImpersonationViewModel from an ImpersonationManager. Each get() returns a new
 * instance.
 */
public final class ImpersonationServiceFactory implements c.c.e_2<StopImpersonationViewModel> {
  private final f.a.a<ImpersonationManager> serviceProvider;

  public ImpersonationServiceFactory(f.a.a<ImpersonationManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ImpersonationServiceFactory create(
      f.a.a<ImpersonationManager> serviceProvider) {
    return new ImpersonationServiceFactory(serviceProvider);
  }

  public static StopImpersonationViewModel newInstance(ImpersonationManager service) {
    return new StopImpersonationViewModel(service);
  }

  @Override
  public StopImpersonationViewModel get() {
    return newInstance(serviceProvider.get());
  }
}
