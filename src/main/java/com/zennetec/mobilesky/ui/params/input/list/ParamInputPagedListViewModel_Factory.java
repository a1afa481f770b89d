package com.zennetec.mobilesky.ui.params.input.list;

import c.c.e_2;

import com.zennetec.mobilesky.repository.AppRepository;

import f.a.a;

/**
 * Every get() builds a new view model from the two provider values. Unlike the unpaged list, it
 * takes no offline controller.
 */
public final class ParamInputPagedListViewModel_Factory implements e_2<ParamInputPagedListViewModel> {
  private final a<AppRepository> repositoryProvider;

  private final a<ErrorNotifier> trackerProvider;

  public ParamInputPagedListViewModel_Factory(
      a<AppRepository> repositoryProvider,
      a<ErrorNotifier> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ParamInputPagedListViewModel_Factory create(
      a<AppRepository> repositoryProvider,
      a<ErrorNotifier> trackerProvider) {
    return new ParamInputPagedListViewModel_Factory(repositoryProvider, trackerProvider);
  }

  public static ParamInputPagedListViewModel newInstance(AppRepository repository,
      ErrorNotifier tracker) {
    return new ParamInputPagedListViewModel(repository, tracker);
  }

  @Override
  public ParamInputPagedListViewModel get() {
    return newInstance(repositoryProvider.get(), trackerProvider.get());
  }
}
