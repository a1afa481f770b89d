/*
 * Builds ImpersonateSearchViewModel from a list repository and an ImpersonationManager. get()
 * resolves both providers on every call and passes them to newInstance, which can also be called
 * directly with instances already at hand.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import com.zennetec.sdk.factory.ImpersonationManager;

public final class ImpersonationPresenterFactory implements dagger.internal.Factory<ImpersonateSearchViewModel> {
  private final javax.inject.Provider<ImpersonateListRepository> repositoryProvider;

  private final javax.inject.Provider<ImpersonationManager> serviceProvider;

  public ImpersonationPresenterFactory(
      javax.inject.Provider<ImpersonateListRepository> repositoryProvider,
      javax.inject.Provider<ImpersonationManager> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ImpersonationPresenterFactory create(
      javax.inject.Provider<ImpersonateListRepository> repositoryProvider,
      javax.inject.Provider<ImpersonationManager> serviceProvider) {
    return new ImpersonationPresenterFactory(repositoryProvider, serviceProvider);
  }

  /**
   * Arguments follow the view model's constructor: the repository first, then the manager.
   */
  public static ImpersonateSearchViewModel newInstance(ImpersonateListRepository repository, ImpersonationManager service) {
    return new ImpersonateSearchViewModel(repository, service);
  }

  @Override
  public ImpersonateSearchViewModel get() {
    return newInstance(repositoryProvider.get(), serviceProvider.get());
  }
}
