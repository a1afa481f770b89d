/*
 * Builds ReportsListViewModel instances on demand. Each get() resolves the repository provider
 * anew and passes the result to the package-private constructor through newInstance, so every call
 * yields a fresh view model. create() returns a new factory each time it is called.
 */
package com.zennetec.mobilesky.ui.reportslist;

import dagger.internal.Factory;

import com.zennetec.mobilesky.repository.ApplicationRepository;

import javax.inject.Provider;

public final class ReportsListViewModel_Factory implements Factory<ReportsListViewModel> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public ReportsListViewModel_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportsListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReportsListViewModel_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new ReportsListViewModel_Factory(repositoryProvider);
  }

  public static ReportsListViewModel newInstance(ApplicationRepository repository) {
    return new ReportsListViewModel(repository);
  }
}
