package com.zennetec.mobilesky.repository;

import android.content.res.Resources;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OfflineSyncManager;

import f.a.a;

/**
 * Each get() builds a new DocumentRepository. Some dependencies are resolved here and some are
 * handed over as providers.
 */
public final class DocumentRepositoryFactory implements e_2<DocumentRepository> {
  private final a<ServiceNowSdk> restClientManagerProvider;
  private final a<OfflineModeController> appSettingsProvider;
  private final a<OfflineSyncManager> offlineManagerProvider;
  private final a<AlpRepository> applicationEntitiesProvider;
  private final a<OfflineActionHandler> offlineStoreProvider;
  private final a<EmptyStateCache> applicationRepositoryProvider;
  private final a<PerformanceTraceRecorder> performanceProvider;
  private final a<FavoritesRepository> documentCacheProvider;
  private final a<Resources> resourcesProvider;
  private final a<UiRulesProcessor> sessionProvider;
  private final a<DocumentKeyFactory> utilsProvider;
  private final a<ParameterDocumentStore> documentSourceProvider;

  public DocumentRepositoryFactory(a<ServiceNowSdk> restClientManagerProvider,
      a<OfflineModeController> appSettingsProvider,
      a<OfflineSyncManager> offlineManagerProvider,
      a<AlpRepository> applicationEntitiesProvider,
      a<OfflineActionHandler> offlineStoreProvider,
      a<EmptyStateCache> applicationRepositoryProvider,
      a<PerformanceTraceRecorder> performanceProvider,
      a<FavoritesRepository> documentCacheProvider,
      a<Resources> resourcesProvider,
      a<UiRulesProcessor> sessionProvider,
      a<DocumentKeyFactory> utilsProvider,
      a<ParameterDocumentStore> documentSourceProvider) {
    this.restClientManagerProvider = restClientManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.applicationEntitiesProvider = applicationEntitiesProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.performanceProvider = performanceProvider;
    this.documentCacheProvider = documentCacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.utilsProvider = utilsProvider;
    this.documentSourceProvider = documentSourceProvider;
  }

  @Override
  public DocumentRepository get() {
    // Resolved here: SDK, settings, performance recorder, FavoritesRepository, Resources,
    // DocumentKeyFactory and document store. Passed unresolved are the OfflineSyncManager,
    // AlpRepository, OfflineActionHandler, EmptyStateCache and UiRulesProcessor providers, which
    // DocumentRepository must call get() on itself.
    return newInstance(
        restClientManagerProvider.get(),
        appSettingsProvider.get(),
        offlineManagerProvider,
        applicationEntitiesProvider,
        offlineStoreProvider,
        applicationRepositoryProvider,
        performanceProvider.get(),
        documentCacheProvider.get(),
        resourcesProvider.get(),
        sessionProvider,
        utilsProvider.get(),
        documentSourceProvider.get());
  }

  public static DocumentRepositoryFactory create(
      a<ServiceNowSdk> restClientManagerProvider,
      a<OfflineModeController> appSettingsProvider,
      a<OfflineSyncManager> offlineManagerProvider,
      a<AlpRepository> applicationEntitiesProvider,
      a<OfflineActionHandler> offlineStoreProvider,
      a<EmptyStateCache> applicationRepositoryProvider,
      a<PerformanceTraceRecorder> performanceProvider,
      a<FavoritesRepository> documentCacheProvider,
      a<Resources> resourcesProvider,
      a<UiRulesProcessor> sessionProvider,
      a<DocumentKeyFactory> utilsProvider,
      a<ParameterDocumentStore> documentSourceProvider) {
    return new DocumentRepositoryFactory(
        restClientManagerProvider,
        appSettingsProvider,
        offlineManagerProvider,
        applicationEntitiesProvider,
        offlineStoreProvider,
        applicationRepositoryProvider,
        performanceProvider,
        documentCacheProvider,
        resourcesProvider,
        sessionProvider,
        utilsProvider,
        documentSourceProvider);
  }

  /**
   * The order must match the DocumentRepository constructor. The five a<...> parameters differ in
   * type argument, so a swap among them fails to compile.
   */
  public static DocumentRepository newInstance(ServiceNowSdk restClientManager,
      OfflineModeController appSettings, a<OfflineSyncManager> offlineManagerProvider,
      a<AlpRepository> applicationEntitiesProvider,
      a<OfflineActionHandler> offlineStoreProvider,
      a<EmptyStateCache> applicationRepositoryProvider,
      PerformanceTraceRecorder performance, FavoritesRepository documentCache, Resources resources,
      a<UiRulesProcessor> sessionProvider, DocumentKeyFactory utils,
      ParameterDocumentStore documentSource) {
    // Twelve arguments, passed through in the same order as received.
    return new DocumentRepository(
        restClientManager,
        appSettings,
        offlineManagerProvider,
        applicationEntitiesProvider,
        offlineStoreProvider,
        applicationRepositoryProvider,
        performance,
        documentCache,
        resources,
        sessionProvider,
        utils,
        documentSource);
  }
}
