/*
 * Dagger factory for DocumentRepository, which takes twelve dependencies. get() resolves seven of
 * them immediately: the SDK client, offline-mode controller, performance recorder,
 * FavoritesRepository, Resources, DocumentKeyFactory and ParameterDocumentStore. It passes the
 * other five as providers, leaving their lookup to DocumentRepository: OfflineSyncManager,
 * AlpRepository, OfflineActionHandler, EmptyStateCache and UiRulesProcessor. Several field names
 * do not match their generic types, so go by the type when rewiring.
 */
package com.zennetec.mobilesky.repository;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.utils.DocumentKeyFactory;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OfflineSyncManager;

import javax.inject.Provider;

public final class DocumentRepositoryFactory implements Factory<DocumentRepository> {
  private final Provider<ServiceNowSdk> restClientManagerProvider;
  private final Provider<OfflineModeController> appSettingsProvider;
  /**
   * Forwarded unresolved to the repository.
   */
  private final Provider<OfflineSyncManager> offlineManagerProvider;
  /**
   * Supplies AlpRepository, whatever the field name suggests; it is forwarded unresolved.
   */
  private final Provider<AlpRepository> applicationEntitiesProvider;
  /**
   * Supplies OfflineActionHandler; it is forwarded unresolved.
   */
  private final Provider<OfflineActionHandler> offlineStoreProvider;
  /**
   * Supplies EmptyStateCache, not an application repository; it is forwarded unresolved.
   */
  private final Provider<EmptyStateCache> applicationRepositoryProvider;
  private final Provider<PerformanceTraceRecorder> performanceProvider;
  /**
   * Supplies FavoritesRepository and is resolved on every get().
   */
  private final Provider<FavoritesRepository> documentCacheProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * Supplies UiRulesProcessor; it is forwarded unresolved.
   */
  private final Provider<UiRulesProcessor> sessionProvider;
  /**
   * Supplies DocumentKeyFactory and is resolved on every get().
   */
  private final Provider<DocumentKeyFactory> utilsProvider;
  /**
   * Supplies the ParameterDocumentStore that NetworkDocumentSourceFactory builds; it is resolved
   * on every get().
   */
  private final Provider<ParameterDocumentStore> documentSourceProvider;

  public DocumentRepositoryFactory(Provider<ServiceNowSdk> restClientManagerProvider,
      Provider<OfflineModeController> appSettingsProvider,
      Provider<OfflineSyncManager> offlineManagerProvider,
      Provider<AlpRepository> applicationEntitiesProvider,
      Provider<OfflineActionHandler> offlineStoreProvider,
      Provider<EmptyStateCache> applicationRepositoryProvider,
      Provider<PerformanceTraceRecorder> performanceProvider,
      Provider<FavoritesRepository> documentCacheProvider,
      Provider<Resources> resourcesProvider,
      Provider<UiRulesProcessor> sessionProvider,
      Provider<DocumentKeyFactory> utilsProvider,
      Provider<ParameterDocumentStore> documentSourceProvider) {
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
    // Argument positions follow the DocumentRepository constructor. The four Provider arguments in
    // the middle, and sessionProvider, are passed through without calling get().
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

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static DocumentRepositoryFactory create(
      Provider<ServiceNowSdk> restClientManagerProvider,
      Provider<OfflineModeController> appSettingsProvider,
      Provider<OfflineSyncManager> offlineManagerProvider,
      Provider<AlpRepository> applicationEntitiesProvider,
      Provider<OfflineActionHandler> offlineStoreProvider,
      Provider<EmptyStateCache> applicationRepositoryProvider,
      Provider<PerformanceTraceRecorder> performanceProvider,
      Provider<FavoritesRepository> documentCacheProvider,
      Provider<Resources> resourcesProvider,
      Provider<UiRulesProcessor> sessionProvider,
      Provider<DocumentKeyFactory> utilsProvider,
      Provider<ParameterDocumentStore> documentSourceProvider) {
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
   * Each call returns a new DocumentRepository built from already-resolved values plus the five
   * providers.
   */
  public static DocumentRepository newInstance(ServiceNowSdk restClientManager,
      OfflineModeController appSettings, Provider<OfflineSyncManager> offlineManagerProvider,
      Provider<AlpRepository> applicationEntitiesProvider,
      Provider<OfflineActionHandler> offlineStoreProvider,
      Provider<EmptyStateCache> applicationRepositoryProvider,
      PerformanceTraceRecorder performance, FavoritesRepository documentCache, Resources resources,
      Provider<UiRulesProcessor> sessionProvider, DocumentKeyFactory utils,
      ParameterDocumentStore documentSource) {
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
