/*
 * Builds AddEnvironmentViewModel instances from a repository provider and an SDK client provider.
 * get() resolves both providers on every call and constructs a new view model each time. create
 * only wraps the providers, and newInstance constructs directly from concrete values.
 */
package com.zennetec.mobilesky.ui.environments;

import dagger.internal.Factory;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

public final class EnvironmentViewModelFactory implements Factory<AddEnvironmentViewModel> {
  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ServiceNowSdk> sdkClientProvider;

  public EnvironmentViewModelFactory(
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ServiceNowSdk> sdkClientProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.sdkClientProvider = sdkClientProvider;
  }

  @Override
  public AddEnvironmentViewModel get() {
    // Nothing here caches the view model, so repeated get() calls return distinct instances.
    return newInstance(environmentRepositoryProvider.get(), sdkClientProvider.get());
  }

  public static EnvironmentViewModelFactory create(
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ServiceNowSdk> sdkClientProvider) {
    return new EnvironmentViewModelFactory(environmentRepositoryProvider, sdkClientProvider);
  }

  /**
   * Shared by get() and by any caller that already holds the two dependencies.
   */
  public static AddEnvironmentViewModel newInstance(EnvironmentRepository environmentRepository,
      ServiceNowSdk sdkClient) {
    return new AddEnvironmentViewModel(environmentRepository, sdkClient);
  }
}
