/*
 * Builds StopImpersonationViewModel around an ImpersonationManager, resolving the manager provider
 * on each get() call.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import com.zennetec.sdk.factory.ImpersonationManager;

public final class ImpersonationServiceFactory implements dagger.internal.Factory<StopImpersonationViewModel> {
  private final javax.inject.Provider<ImpersonationManager> serviceProvider;

  public ImpersonationServiceFactory(javax.inject.Provider<ImpersonationManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ImpersonationServiceFactory create(
      javax.inject.Provider<ImpersonationManager> serviceProvider) {
    return new ImpersonationServiceFactory(serviceProvider);
  }

  /**
   * Can be used without the factory when a manager instance is already available.
   */
  public static StopImpersonationViewModel newInstance(ImpersonationManager service) {
    return new StopImpersonationViewModel(service);
  }

  @Override
  public StopImpersonationViewModel get() {
    return newInstance(serviceProvider.get());
  }
}
