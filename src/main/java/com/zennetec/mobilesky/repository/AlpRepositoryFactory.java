/*
 * Builds AlpRepository instances through Dagger's Factory interface by holding one provider per
 * constructor dependency. The constructor and create only store the providers, and nothing is
 * resolved until get(). get() pulls a value from each provider and passes them to newInstance in
 * the constructor's parameter order. newInstance is the only place here that calls the
 * package-private AlpRepository constructor. Any change to that constructor's parameter list must
 * be mirrored in the fields, both static methods and get().
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.homepage.AlpFeedsCache;
import com.zennetec.mobilesky.ui.homepage.ChartsReportsCache;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.OfflineSyncManager;

import javax.inject.Provider;

public final class AlpRepositoryFactory implements Factory<AlpRepository> {

  private final Provider<ServiceNowSdk> sdkClientProvider;

  private final Provider<OfflineModeController> connectivityProvider;

  /**
   * This stays a Provider all the way into AlpRepository rather than being resolved in get(). The
   * OfflineSyncManager is therefore obtained only when the repository calls offlineStore.get() on
   * one of its offline paths.
   */
  private final Provider<OfflineSyncManager> offlineStoreProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ChartReportRepository> chartDataSourceProvider;

  private final Provider<FavoritesRepository> metadataStoreProvider;

  private final Provider<AlpFeedsCache> feedStoreProvider;

  private final Provider<ChartsReportsCache> chartItemCacheProvider;

  private final Provider<PerformanceTraceRecorder> performanceTrackerProvider;

  private final Provider<ParameterDocumentStore> parameterDocumentStoreProvider;

  public AlpRepositoryFactory(
      Provider<ServiceNowSdk> sdkClientProvider,
      Provider<OfflineModeController> connectivityProvider,
      Provider<OfflineSyncManager> offlineStoreProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ChartReportRepository> chartDataSourceProvider,
      Provider<FavoritesRepository> metadataStoreProvider,
      Provider<AlpFeedsCache> feedStoreProvider,
      Provider<ChartsReportsCache> chartItemCacheProvider,
      Provider<PerformanceTraceRecorder> performanceTrackerProvider,
      Provider<ParameterDocumentStore> parameterDocumentStoreProvider) {
    this.sdkClientProvider = sdkClientProvider;
    this.connectivityProvider = connectivityProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.chartDataSourceProvider = chartDataSourceProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.feedStoreProvider = feedStoreProvider;
    this.chartItemCacheProvider = chartItemCacheProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.parameterDocumentStoreProvider = parameterDocumentStoreProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it only captures the providers and builds
   * nothing.
   */
  public static AlpRepositoryFactory create(
      Provider<ServiceNowSdk> sdkClientProvider,
      Provider<OfflineModeController> connectivityProvider,
      Provider<OfflineSyncManager> offlineStoreProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ChartReportRepository> chartDataSourceProvider,
      Provider<FavoritesRepository> metadataStoreProvider,
      Provider<AlpFeedsCache> feedStoreProvider,
      Provider<ChartsReportsCache> chartItemCacheProvider,
      Provider<PerformanceTraceRecorder> performanceTrackerProvider,
      Provider<ParameterDocumentStore> parameterDocumentStoreProvider) {
    return new AlpRepositoryFactory(
        sdkClientProvider,
        connectivityProvider,
        offlineStoreProvider,
        documentRepositoryProvider,
        chartDataSourceProvider,
        metadataStoreProvider,
        feedStoreProvider,
        chartItemCacheProvider,
        performanceTrackerProvider,
        parameterDocumentStoreProvider);
  }

  /**
   * Every call constructs a new repository. The AlpRepository constructor registers a listener on
   * the given feed cache, so each instance adds another listener to that AlpFeedsCache.
   */
  public static AlpRepository newInstance(
      ServiceNowSdk sdkClient,
      OfflineModeController connectivity,
      Provider<OfflineSyncManager> offlineStore,
      DocumentRepository documentRepository,
      ChartReportRepository chartDataSource,
      FavoritesRepository metadataStore,
      AlpFeedsCache feedStore,
      ChartsReportsCache chartItemCache,
      PerformanceTraceRecorder performanceTracker,
      ParameterDocumentStore parameterDocumentStore) {
    return new AlpRepository(
        sdkClient,
        connectivity,
        offlineStore,
        documentRepository,
        chartDataSource,
        metadataStore,
        feedStore,
        chartItemCache,
        performanceTracker,
        parameterDocumentStore);
  }

  @Override
  public AlpRepository get() {
    // Each provider is resolved again on every call, so whether dependencies are shared between
    // instances depends on how those providers are bound. offlineStoreProvider is the one argument
    // passed unresolved.
    return newInstance(
        sdkClientProvider.get(),
        connectivityProvider.get(),
        offlineStoreProvider,
        documentRepositoryProvider.get(),
        chartDataSourceProvider.get(),
        metadataStoreProvider.get(),
        feedStoreProvider.get(),
        chartItemCacheProvider.get(),
        performanceTrackerProvider.get(),
        parameterDocumentStoreProvider.get());
  }
}
