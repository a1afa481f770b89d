package com.zennetec.mobilesky.ui.params.input.list;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.AppRepository;

import f.a.a;

/**
 * Every get() builds a new view model from the three provider values. Nothing is cached here.
 */
public final class ParamInputListViewModel_Factory implements e_2<ParamInputListViewModel> {
  private final a<AppRepository> repositoryProvider;

  private final a<ErrorNotifier> trackerProvider;

  private final a<OfflineModeController> featureFlagsProvider;

  public ParamInputListViewModel_Factory(a<AppRepository> repositoryProvider,
      a<ErrorNotifier> trackerProvider,
      a<OfflineModeController> featureFlagsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static ParamInputListViewModel_Factory create(
      a<AppRepository> repositoryProvider,
      a<ErrorNotifier> trackerProvider,
      a<OfflineModeController> featureFlagsProvider) {
    return new ParamInputListViewModel_Factory(repositoryProvider, trackerProvider, featureFlagsProvider);
  }

  /**
   * Arguments go in the constructor's order: repository, tracker, then offline controller.
   */
  public static ParamInputListViewModel newInstance(AppRepository repository,
      ErrorNotifier tracker, OfflineModeController featureFlags) {
    return new ParamInputListViewModel(repository, tracker, featureFlags);
  }

  @Override
  public ParamInputListViewModel get() {
    return newInstance(repositoryProvider.get(), trackerProvider.get(), featureFlagsProvider.get());
  }
}
