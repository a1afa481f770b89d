package com.zennetec.mobilesky.ui.params.input.list;

import dagger.internal.Factory;

import com.zennetec.mobilesky.repository.AppRepository;

import javax.inject.Provider;

public final class FilterInputSearchViewModel_Factory implements Factory<FilterInputSearchViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ErrorNotifier> trackerProvider;

  public FilterInputSearchViewModel_Factory(
      Provider<AppRepository> repositoryProvider,
      Provider<ErrorNotifier> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static FilterInputSearchViewModel_Factory create(
      Provider<AppRepository> repositoryProvider,
      Provider<ErrorNotifier> trackerProvider) {
    return new FilterInputSearchViewModel_Factory(repositoryProvider, trackerProvider);
  }

  public static FilterInputSearchViewModel newInstance(AppRepository repository,
      ErrorNotifier tracker) {
    return new FilterInputSearchViewModel(repository, tracker);
  }

  @Override
  public FilterInputSearchViewModel get() {
    return newInstance(repositoryProvider.get(), trackerProvider.get());
  }
}
