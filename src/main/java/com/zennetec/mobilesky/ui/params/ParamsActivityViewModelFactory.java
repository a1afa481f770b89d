/*
 * Supplies ParamsActivityViewModel objects for Dagger. get resolves all three providers on every
 * call and hands them to newInstance, so each call builds a new view model with the current
 * dependencies.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.AppRepository;

import javax.inject.Provider;

/**
 * Builds ParamsActivityViewModel instances. The view model's constructor is package-private, so
 * construction goes through newInstance in this package.
 */
public final class ParamsActivityViewModelFactory implements Factory<ParamsActivityViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ImageParamHolder> navigatorProvider;

  private final Provider<PerformanceTraceRecorder> trackerProvider;

  public ParamsActivityViewModelFactory(Provider<AppRepository> repositoryProvider,
      Provider<ImageParamHolder> navigatorProvider,
      Provider<PerformanceTraceRecorder> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ParamsActivityViewModel get() {
    // Calls get on each provider in constructor order, and no instance is cached.
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), trackerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static ParamsActivityViewModelFactory create(
      Provider<AppRepository> repositoryProvider,
      Provider<ImageParamHolder> navigatorProvider,
      Provider<PerformanceTraceRecorder> trackerProvider) {
    return new ParamsActivityViewModelFactory(repositoryProvider, navigatorProvider, trackerProvider);
  }

  /**
   * Builds a view model directly from already resolved dependencies, with no providers involved.
   */
  public static ParamsActivityViewModel newInstance(AppRepository repository, ImageParamHolder navigator,
      PerformanceTraceRecorder tracker) {
    return new ParamsActivityViewModel(repository, navigator, tracker);
  }
}
