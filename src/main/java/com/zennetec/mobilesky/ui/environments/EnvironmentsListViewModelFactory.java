/*
 * Builds an EnvironmentsListViewModel from a single EnvironmentRepository provider. It resolves
 * the repository on each get() and passes it to newInstance, which calls the constructor.
 */
package com.zennetec.mobilesky.ui.environments;

import dagger.internal.Factory;

import com.zennetec.mobilesky.repository.EnvironmentRepository;

import javax.inject.Provider;

public final class EnvironmentsListViewModelFactory
    implements Factory<EnvironmentsListViewModel> {
  private final Provider<EnvironmentRepository> repositoryProvider;

  public EnvironmentsListViewModelFactory(
      Provider<EnvironmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnvironmentsListViewModel get() {
    // A new ViewModel is made on every call; none is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static EnvironmentsListViewModelFactory create(
      Provider<EnvironmentRepository> repositoryProvider) {
    return new EnvironmentsListViewModelFactory(repositoryProvider);
  }

  public static EnvironmentsListViewModel newInstance(EnvironmentRepository repository) {
    return new EnvironmentsListViewModel(repository);
  }
}
