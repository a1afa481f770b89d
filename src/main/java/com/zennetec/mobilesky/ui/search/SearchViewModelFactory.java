/*
 * Supplies GlobalSearchResultsViewModel instances for the results screen. On each get() it
 * resolves the repository, performance recorder, analytics tracker, release version and UI rules
 * processor, then passes them, along with two unresolved providers, to newInstance. That method is
 * the single place where the constructor is called.
 */
package com.zennetec.mobilesky.ui.search;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;
import com.zennetec.sdk.events.UiRulesProcessor;

/**
 * Holds seven providers and builds a new GlobalSearchResultsViewModel on every get(); no view model is
 * cached between calls.
 */
public final class SearchViewModelFactory implements dagger.internal.Factory<GlobalSearchResultsViewModel> {
  private final javax.inject.Provider<GlobalSearchRepository> repositoryProvider;

  /**
   * This provider, named analyticsProvider, supplies AppseeAnalyticsTracker, while the plain
   * AnalyticsTracker comes from trackerProvider; keep the two apart when editing.
   */
  private final javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsProvider;

  /**
   * Supplies an ElapsedTimer. Like analyticsProvider, it reaches the view model unresolved.
   */
  private final javax.inject.Provider<ElapsedTimer> analyticsEventsProvider;

  private final javax.inject.Provider<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider;

  private final javax.inject.Provider<com.zennetec.sdk.analytics.AnalyticsTracker> trackerProvider;

  private final javax.inject.Provider<ReleaseVersion> sdkProvider;

  private final javax.inject.Provider<UiRulesProcessor> configProvider;

  public SearchViewModelFactory(javax.inject.Provider<GlobalSearchRepository> repositoryProvider,
      javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<ElapsedTimer> analyticsEventsProvider,
      javax.inject.Provider<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider,
      javax.inject.Provider<com.zennetec.sdk.analytics.AnalyticsTracker> trackerProvider,
      javax.inject.Provider<ReleaseVersion> sdkProvider,
      javax.inject.Provider<UiRulesProcessor> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.performanceProvider = performanceProvider;
    this.trackerProvider = trackerProvider;
    this.sdkProvider = sdkProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GlobalSearchResultsViewModel get() {
    // Five providers are resolved in argument order, left to right. analyticsProvider and
    // analyticsEventsProvider are passed as providers, so the Appsee tracker and the timer are
    // obtained only when the view model asks for them. If any get() throws, no view model is
    // built.
    return newInstance(repositoryProvider.get(), analyticsProvider, analyticsEventsProvider, performanceProvider.get(), trackerProvider.get(), sdkProvider.get(), configProvider.get());
  }

  public static SearchViewModelFactory create(
      javax.inject.Provider<GlobalSearchRepository> repositoryProvider,
      javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<ElapsedTimer> analyticsEventsProvider,
      javax.inject.Provider<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider,
      javax.inject.Provider<com.zennetec.sdk.analytics.AnalyticsTracker> trackerProvider,
      javax.inject.Provider<ReleaseVersion> sdkProvider,
      javax.inject.Provider<UiRulesProcessor> configProvider) {
    return new SearchViewModelFactory(repositoryProvider, analyticsProvider, analyticsEventsProvider, performanceProvider, trackerProvider, sdkProvider, configProvider);
  }

  /**
   * Argument order must match the GlobalSearchResultsViewModel constructor, and the two provider-typed
   * parameters must stay providers; swapping same-typed values would not be caught.
   */
  public static GlobalSearchResultsViewModel newInstance(GlobalSearchRepository repository,
      javax.inject.Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<ElapsedTimer> analyticsEventsProvider,
      com.zennetec.mobilesky.performance.PerformanceTraceRecorder performanceTracker,
      AnalyticsTracker tracker, ReleaseVersion sdk, UiRulesProcessor config) {
    return new GlobalSearchResultsViewModel(repository, analyticsProvider, analyticsEventsProvider, performanceTracker, tracker, sdk, config);
  }
}
