package com.zennetec.mobilesky.ui.environments;

import c.c.e_2;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.ServiceNowSdk;

import f.a.a;

/**
 * Each get() builds a new AddEnvironmentViewModel and reads both providers again.
 */
public final class EnvironmentViewModelFactory implements e_2<AddEnvironmentViewModel> {
  private final a<EnvironmentRepository> environmentRepositoryProvider;

  private final a<ServiceNowSdk> sdkClientProvider;

  public EnvironmentViewModelFactory(
      a<EnvironmentRepository> environmentRepositoryProvider,
      a<ServiceNowSdk> sdkClientProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.sdkClientProvider = sdkClientProvider;
  }

  @Override
  public AddEnvironmentViewModel get() {
    return newInstance(environmentRepositoryProvider.get(), sdkClientProvider.get());
  }

  public static EnvironmentViewModelFactory create(
      a<EnvironmentRepository> environmentRepositoryProvider,
      a<ServiceNowSdk> sdkClientProvider) {
    return new EnvironmentViewModelFactory(environmentRepositoryProvider, sdkClientProvider);
  }

  /**
   * Builds the view model directly from instances, with no providers involved.
   */
  public static AddEnvironmentViewModel newInstance(EnvironmentRepository environmentRepository,
      ServiceNowSdk sdkClient) {
    return new AddEnvironmentViewModel(environmentRepository, sdkClient);
  }
}
