/*
 * Dagger factory for ApplicationRepository. get() resolves the database, SDK client, offline-mode
 * controller and DocumentRepository providers at once. It passes the OfflineSyncManager,
 * ReleaseVersion and AppProperties providers through unresolved, so the repository looks these up
 * only while it loads. create builds the factory, and newInstance builds a repository from
 * arguments that are already resolved.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.properties.AppProperties;

import javax.inject.Provider;

public final class ApplicationRepositoryFactory
    implements Factory<ApplicationRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ServiceNowSdk> restClientManagerProvider;

  /**
   * Passed on as a provider; the offline manager is only requested when an offline load actually
   * reads saved applications.
   */
  private final Provider<OfflineSyncManager> offlineManagerProvider;

  private final Provider<OfflineModeController> settingsProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Kept lazy; the repository reads it on each server-properties fetch to pick the properties
   * endpoint.
   */
  private final Provider<ReleaseVersion> systemPropertiesProvider;

  /**
   * Kept lazy; the repository treats a null from it as a failed properties step, which is then
   * logged and skipped.
   */
  private final Provider<AppProperties> serverPropertiesProvider;

  public ApplicationRepositoryFactory(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ServiceNowSdk> restClientManagerProvider,
      Provider<OfflineSyncManager> offlineManagerProvider,
      Provider<OfflineModeController> settingsProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ReleaseVersion> systemPropertiesProvider,
      Provider<AppProperties> serverPropertiesProvider) {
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
    // Each call constructs a new ApplicationRepository with its own empty maps and LiveData.
    return newInstance(appDatabaseProvider.get(), restClientManagerProvider.get(), offlineManagerProvider, settingsProvider.get(), documentRepositoryProvider.get(), systemPropertiesProvider, serverPropertiesProvider);
  }

  /**
   * Only stores the seven providers; nothing is resolved until get().
   */
  public static ApplicationRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ServiceNowSdk> restClientManagerProvider,
      Provider<OfflineSyncManager> offlineManagerProvider,
      Provider<OfflineModeController> settingsProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ReleaseVersion> systemPropertiesProvider,
      Provider<AppProperties> serverPropertiesProvider) {
    return new ApplicationRepositoryFactory(appDatabaseProvider, restClientManagerProvider, offlineManagerProvider, settingsProvider, documentRepositoryProvider, systemPropertiesProvider, serverPropertiesProvider);
  }

  /**
   * Forwards the arguments positionally to the ApplicationRepository constructor, three of them
   * still as providers.
   */
  public static ApplicationRepository newInstance(AppDatabase appDatabase, ServiceNowSdk restClientManager, Provider<OfflineSyncManager> offlineManagerProvider, OfflineModeController settings, DocumentRepository documentRepository, Provider<ReleaseVersion> systemPropertiesProvider, Provider<AppProperties> serverPropertiesProvider) {
    return new ApplicationRepository(appDatabase, restClientManager, offlineManagerProvider, settings, documentRepository, systemPropertiesProvider, serverPropertiesProvider);
  }
}
