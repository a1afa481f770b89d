package com.zennetec.mobilesky.repository;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.homepage.AlpFeedsCache;
import com.zennetec.mobilesky.ui.homepage.ChartsReportsCache;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.OfflineSyncManager;

import f.a.a;

/**
 * Builds AlpRepository from one provider per dependency. The offline store is the only dependency
 * passed on as a provider instead of being resolved.
 */
public final class AlpRepositoryFactory implements e_2<AlpRepository> {

  private final a<ServiceNowSdk> sdkClientProvider;

  private final a<OfflineModeController> connectivityProvider;

  /**
   * Handed through unresolved, because AlpRepository calls get() on it only when it reads offline
   * data.
   */
  private final a<OfflineSyncManager> offlineStoreProvider;

  private final a<DocumentRepository> documentRepositoryProvider;

  private final a<ChartReportRepository> chartDataSourceProvider;

  private final a<FavoritesRepository> metadataStoreProvider;

  private final a<AlpFeedsCache> feedStoreProvider;

  private final a<ChartsReportsCache> chartItemCacheProvider;

  private final a<PerformanceTraceRecorder> performanceTrackerProvider;

  private final a<ParameterDocumentStore> parameterDocumentStoreProvider;

  public AlpRepositoryFactory(
      a<ServiceNowSdk> sdkClientProvider,
      a<OfflineModeController> connectivityProvider,
      a<OfflineSyncManager> offlineStoreProvider,
      a<DocumentRepository> documentRepositoryProvider,
      a<ChartReportRepository> chartDataSourceProvider,
      a<FavoritesRepository> metadataStoreProvider,
      a<AlpFeedsCache> feedStoreProvider,
      a<ChartsReportsCache> chartItemCacheProvider,
      a<PerformanceTraceRecorder> performanceTrackerProvider,
      a<ParameterDocumentStore> parameterDocumentStoreProvider) {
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

  public static AlpRepositoryFactory create(
      a<ServiceNowSdk> sdkClientProvider,
      a<OfflineModeController> connectivityProvider,
      a<OfflineSyncManager> offlineStoreProvider,
      a<DocumentRepository> documentRepositoryProvider,
      a<ChartReportRepository> chartDataSourceProvider,
      a<FavoritesRepository> metadataStoreProvider,
      a<AlpFeedsCache> feedStoreProvider,
      a<ChartsReportsCache> chartItemCacheProvider,
      a<PerformanceTraceRecorder> performanceTrackerProvider,
      a<ParameterDocumentStore> parameterDocumentStoreProvider) {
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
   * The argument order mirrors the AlpRepository constructor, with connectivity second and
   * offlineStore third. This differs from how a caller might group them.
   */
  public static AlpRepository newInstance(
      ServiceNowSdk sdkClient,
      OfflineModeController connectivity,
      a<OfflineSyncManager> offlineStore,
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
    // Each call constructs a new AlpRepository, and every instance registers its own feed listener
    // with the feed store it receives. offlineStoreProvider is passed as is, without get().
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
