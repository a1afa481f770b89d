package com.zennetec.mobilesky.repository;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.properties.AppProperties;

import f.a.a;

/**
 * Each get() builds a new ApplicationRepository, so its caches and LiveData belong to that one
 * instance.
 */
public final class ApplicationRepositoryFactory
    implements e_2<ApplicationRepository> {
  private final a<AppDatabase> appDatabaseProvider;

  private final a<ServiceNowSdk> restClientManagerProvider;

  private final a<OfflineSyncManager> offlineManagerProvider;

  private final a<OfflineModeController> settingsProvider;

  private final a<DocumentRepository> documentRepositoryProvider;

  private final a<ReleaseVersion> systemPropertiesProvider;

  private final a<AppProperties> serverPropertiesProvider;

  public ApplicationRepositoryFactory(
      a<AppDatabase> appDatabaseProvider,
      a<ServiceNowSdk> restClientManagerProvider,
      a<OfflineSyncManager> offlineManagerProvider,
      a<OfflineModeController> settingsProvider,
      a<DocumentRepository> documentRepositoryProvider,
      a<ReleaseVersion> systemPropertiesProvider,
      a<AppProperties> serverPropertiesProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.restClientManagerProvider = restClientManagerProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.settingsProvider = settingsProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.systemPropertiesProvider = systemPropertiesProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
  }

  @Override
  public ApplicationRepository get() {
    // The database, SDK, settings and DocumentRepository are resolved here. The offline manager
    // and both property providers are passed on unresolved. The repository calls get() on them
    // only when a load or the offline path needs them.
    return newInstance(appDatabaseProvider.get(), restClientManagerProvider.get(), offlineManagerProvider, settingsProvider.get(), documentRepositoryProvider.get(), systemPropertiesProvider, serverPropertiesProvider);
  }

  public static ApplicationRepositoryFactory create(
      a<AppDatabase> appDatabaseProvider,
      a<ServiceNowSdk> restClientManagerProvider,
      a<OfflineSyncManager> offlineManagerProvider,
      a<OfflineModeController> settingsProvider,
      a<DocumentRepository> documentRepositoryProvider,
      a<ReleaseVersion> systemPropertiesProvider,
      a<AppProperties> serverPropertiesProvider) {
    return new ApplicationRepositoryFactory(appDatabaseProvider, restClientManagerProvider, offlineManagerProvider, settingsProvider, documentRepositoryProvider, systemPropertiesProvider, serverPropertiesProvider);
  }

  /**
   * Argument order must match the ApplicationRepository constructor. The three a<...> arguments
   * differ in type parameter, so a swap among them fails to compile.
   */
  public static ApplicationRepository newInstance(AppDatabase appDatabase, ServiceNowSdk restClientManager, a<OfflineSyncManager> offlineManagerProvider, OfflineModeController settings, DocumentRepository documentRepository, a<ReleaseVersion> systemPropertiesProvider, a<AppProperties> serverPropertiesProvider) {
    return new ApplicationRepository(appDatabase, restClientManager, offlineManagerProvider, settings, documentRepository, systemPropertiesProvider, serverPropertiesProvider);
  }
}
