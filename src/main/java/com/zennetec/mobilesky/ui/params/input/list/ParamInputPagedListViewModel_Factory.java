/*
 * Creates ParamInputPagedListViewModel for Dagger from a repository provider and an ErrorNotifier
 * provider. Both are read only when get() runs, so each call returns a new view model.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import dagger.internal.Factory;

import com.zennetec.mobilesky.repository.AppRepository;

import javax.inject.Provider;

public final class ParamInputPagedListViewModel_Factory implements Factory<ParamInputPagedListViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ErrorNotifier> trackerProvider;

  public ParamInputPagedListViewModel_Factory(
      Provider<AppRepository> repositoryProvider,
      Provider<ErrorNotifier> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ParamInputPagedListViewModel_Factory create(
      Provider<AppRepository> repositoryProvider,
      Provider<ErrorNotifier> trackerProvider) {
    return new ParamInputPagedListViewModel_Factory(repositoryProvider, trackerProvider);
  }

  /**
   * Passes the given objects straight to the constructor, without going through the providers.
   */
  public static ParamInputPagedListViewModel newInstance(AppRepository repository,
      ErrorNotifier tracker) {
    return new ParamInputPagedListViewModel(repository, tracker);
  }

  @Override
  public ParamInputPagedListViewModel get() {
    // Values are taken in the constructor's order: repository first, then tracker.
    return newInstance(repositoryProvider.get(), trackerProvider.get());
  }
}
