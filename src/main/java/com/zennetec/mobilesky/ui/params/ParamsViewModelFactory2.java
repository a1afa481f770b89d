package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.AppRepository;

import javax.inject.Provider;

/**
 * Builds ParamsViewModel2 instances. The view model's constructor is package-private, so
 * construction goes through newInstance in this package.
 */
public final class ParamsViewModelFactory2 implements Factory<ParamsViewModel2> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ImageParamHolder> navigatorProvider;

  private final Provider<PerformanceTraceRecorder> trackerProvider;

  public ParamsViewModelFactory2(Provider<AppRepository> repositoryProvider,
      Provider<ImageParamHolder> navigatorProvider,
      Provider<PerformanceTraceRecorder> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Reads all three providers on every call, so each call returns a new view model. Arguments are
   * passed in constructor order: repository, navigator, tracker.
   */
  @Override
  public ParamsViewModel2 get() {
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), trackerProvider.get());
  }

  public static ParamsViewModelFactory2 create(
      Provider<AppRepository> repositoryProvider,
      Provider<ImageParamHolder> navigatorProvider,
      Provider<PerformanceTraceRecorder> trackerProvider) {
    return new ParamsViewModelFactory2(repositoryProvider, navigatorProvider, trackerProvider);
  }

  public static ParamsViewModel2 newInstance(AppRepository repository, ImageParamHolder navigator,
      PerformanceTraceRecorder tracker) {
    return new ParamsViewModel2(repository, navigator, tracker);
  }
}
