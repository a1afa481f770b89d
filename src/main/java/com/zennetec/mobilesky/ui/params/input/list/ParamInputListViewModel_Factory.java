/*
 * Creates ParamInputListViewModel for Dagger. It keeps the three providers given at construction
 * and reads them only when get() runs, so each call builds a new view model from whatever the
 * providers return at that moment.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.AppRepository;

import javax.inject.Provider;

public final class ParamInputListViewModel_Factory implements Factory<ParamInputListViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ErrorNotifier> trackerProvider;

  private final Provider<OfflineModeController> featureFlagsProvider;

  public ParamInputListViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ErrorNotifier> trackerProvider,
      Provider<OfflineModeController> featureFlagsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static ParamInputListViewModel_Factory create(
      Provider<AppRepository> repositoryProvider,
      Provider<ErrorNotifier> trackerProvider,
      Provider<OfflineModeController> featureFlagsProvider) {
    return new ParamInputListViewModel_Factory(repositoryProvider, trackerProvider, featureFlagsProvider);
  }

  /**
   * Skips the providers and passes the given objects straight to the constructor.
   */
  public static ParamInputListViewModel newInstance(AppRepository repository,
      ErrorNotifier tracker, OfflineModeController featureFlags) {
    return new ParamInputListViewModel(repository, tracker, featureFlags);
  }

  @Override
  public ParamInputListViewModel get() {
    // Provider values must follow the constructor's order: repository, tracker, then the offline
    // controller.
    return newInstance(repositoryProvider.get(), trackerProvider.get(), featureFlagsProvider.get());
  }
}
