package com.zennetec.mobilesky.ui.search;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;
import com.zennetec.sdk.events.UiRulesProcessor;

/**
 * Holds seven providers and builds a new GlobalSearchViewModel2 on every get(); no view model is
 * cached between calls.
 */
public final class SearchViewModelFactory implements c.c.e_2<GlobalSearchViewModel2> {
  private final f.a.a<GlobalSearchRepository> repositoryProvider;

  private final f.a.a<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsProvider;

  private final f.a.a<ElapsedTimer> analyticsEventsProvider;

  private final f.a.a<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider;

  private final f.a.a<com.zennetec.sdk.analytics.AnalyticsTracker> trackerProvider;

  private final f.a.a<ReleaseVersion> sdkProvider;

  private final f.a.a<UiRulesProcessor> configProvider;

  public SearchViewModelFactory(f.a.a<GlobalSearchRepository> repositoryProvider,
      f.a.a<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsProvider,
      f.a.a<ElapsedTimer> analyticsEventsProvider,
      f.a.a<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider,
      f.a.a<com.zennetec.sdk.analytics.AnalyticsTracker> trackerProvider,
      f.a.a<ReleaseVersion> sdkProvider,
      f.a.a<UiRulesProcessor> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.performanceProvider = performanceProvider;
    this.trackerProvider = trackerProvider;
    this.sdkProvider = sdkProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GlobalSearchViewModel2 get() {
    // Five providers are resolved now, but analyticsProvider and analyticsEventsProvider are
    // passed on unresolved because the view model constructor takes them as providers.
    return newInstance(repositoryProvider.get(), analyticsProvider, analyticsEventsProvider, performanceProvider.get(), trackerProvider.get(), sdkProvider.get(), configProvider.get());
  }

  public static SearchViewModelFactory create(
      f.a.a<GlobalSearchRepository> repositoryProvider,
      f.a.a<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsProvider,
      f.a.a<ElapsedTimer> analyticsEventsProvider,
      f.a.a<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider,
      f.a.a<com.zennetec.sdk.analytics.AnalyticsTracker> trackerProvider,
      f.a.a<ReleaseVersion> sdkProvider,
      f.a.a<UiRulesProcessor> configProvider) {
    return new SearchViewModelFactory(repositoryProvider, analyticsProvider, analyticsEventsProvider, performanceProvider, trackerProvider, sdkProvider, configProvider);
  }

  /**
   * Argument order must match the GlobalSearchViewModel2 constructor, and the two provider-typed
   * parameters must stay providers; swapping same-typed values would not be caught.
   */
  public static GlobalSearchViewModel2 newInstance(GlobalSearchRepository repository,
      f.a.a<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsProvider,
      f.a.a<ElapsedTimer> analyticsEventsProvider,
      com.zennetec.mobilesky.performance.PerformanceTraceRecorder performanceTracker,
      AnalyticsTracker tracker, ReleaseVersion sdk, UiRulesProcessor config) {
    return new GlobalSearchViewModel2(repository, analyticsProvider, analyticsEventsProvider, performanceTracker, tracker, sdk, config);
  }
}
