package com.zennetec.mobilesky.ui.environments;

import c.c.e_2;

import com.zennetec.mobilesky.repository.EnvironmentRepository;

import f.a.a;

/**
 * Creates a new EnvironmentsListViewModel on every get(), resolving the repository at that moment.
 */
public final class EnvironmentsListViewModelFactory
    implements e_2<EnvironmentsListViewModel> {
  private final a<EnvironmentRepository> repositoryProvider;

  public EnvironmentsListViewModelFactory(
      a<EnvironmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnvironmentsListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EnvironmentsListViewModelFactory create(
      a<EnvironmentRepository> repositoryProvider) {
    return new EnvironmentsListViewModelFactory(repositoryProvider);
  }

  /**
   * Takes an already resolved repository, with no provider involved.
   */
  public static EnvironmentsListViewModel newInstance(EnvironmentRepository repository) {
    return new EnvironmentsListViewModel(repository);
  }
}
