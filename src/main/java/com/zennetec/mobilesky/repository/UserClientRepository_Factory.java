package com.zennetec.mobilesky.repository;

import android.content.Context;

import c.c.e_2;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.theming.ThemeManager;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.scripts.ScriptsLibrary;

import f.a.a;

/**
 * Builds a UserClientRepository from one provider per dependency. The argument order in the
 * constructor, create and newInstance must all match the repository constructor.
 */
public final class UserClientRepository_Factory implements e_2<UserClientRepository> {
  private final a<Context> contextProvider;

  private final a<ServiceNowSdk> sessionProvider;

  private final a<AppDatabase> databaseProvider;

  private final a<DocumentRepository> documentRepositoryProvider;

  private final a<ApplicationRepository> dataCleanerProvider;

  private final a<AlpRepository> tabManagerProvider;

  private final a<ChartReportRepository> syncManagerProvider;

  private final a<FavoritesRepository> favoritesManagerProvider;

  private final a<AsyncParcelCache> keyValueStoreProvider;

  private final a<OfflineModeController> networkStateProvider;

  private final a<OfflineSyncManager> offlineManagerProvider;

  private final a<ThemeManager> themeManagerProvider;

  private final a<PerformanceTraceRecorder> analyticsProvider;

  private final a<ScriptsLibrary> scriptsLibraryProvider;

  private final a<ScriptEnvironmentManager> scriptsProvider;

  public UserClientRepository_Factory(a<Context> contextProvider,
      a<ServiceNowSdk> sessionProvider,
      a<AppDatabase> databaseProvider,
      a<DocumentRepository> documentRepositoryProvider,
      a<ApplicationRepository> dataCleanerProvider,
      a<AlpRepository> tabManagerProvider,
      a<ChartReportRepository> syncManagerProvider,
      a<FavoritesRepository> favoritesManagerProvider,
      a<AsyncParcelCache> keyValueStoreProvider,
      a<OfflineModeController> networkStateProvider,
      a<OfflineSyncManager> offlineManagerProvider,
      a<ThemeManager> themeManagerProvider,
      a<PerformanceTraceRecorder> analyticsProvider,
      a<ScriptsLibrary> scriptsLibraryProvider,
      a<ScriptEnvironmentManager> scriptsProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.databaseProvider = databaseProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.dataCleanerProvider = dataCleanerProvider;
    this.tabManagerProvider = tabManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.networkStateProvider = networkStateProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.scriptsLibraryProvider = scriptsLibraryProvider;
    this.scriptsProvider = scriptsProvider;
  }

  @Override
  public UserClientRepository get() {
    // Three dependencies are passed without get(): offlineManagerProvider, scriptsLibraryProvider
    // and scriptsProvider. The repository calls get() on them only when they are used. Every other
    // dependency is resolved here on each call, and each call builds a new repository.
    return newInstance(contextProvider.get(), sessionProvider.get(), databaseProvider.get(), documentRepositoryProvider.get(), dataCleanerProvider.get(), tabManagerProvider.get(), syncManagerProvider.get(), favoritesManagerProvider.get(), keyValueStoreProvider.get(), networkStateProvider.get(), offlineManagerProvider, themeManagerProvider.get(), analyticsProvider.get(), scriptsLibraryProvider, scriptsProvider);
  }

  public static UserClientRepository_Factory create(
      a<Context> contextProvider,
      a<ServiceNowSdk> sessionProvider,
      a<AppDatabase> databaseProvider,
      a<DocumentRepository> documentRepositoryProvider,
      a<ApplicationRepository> dataCleanerProvider,
      a<AlpRepository> tabManagerProvider,
      a<ChartReportRepository> syncManagerProvider,
      a<FavoritesRepository> favoritesManagerProvider,
      a<AsyncParcelCache> keyValueStoreProvider,
      a<OfflineModeController> networkStateProvider,
      a<OfflineSyncManager> offlineManagerProvider,
      a<ThemeManager> themeManagerProvider,
      a<PerformanceTraceRecorder> analyticsProvider,
      a<ScriptsLibrary> scriptsLibraryProvider,
      a<ScriptEnvironmentManager> scriptsProvider) {
    return new UserClientRepository_Factory(contextProvider, sessionProvider, databaseProvider, documentRepositoryProvider, dataCleanerProvider, tabManagerProvider, syncManagerProvider, favoritesManagerProvider, keyValueStoreProvider, networkStateProvider, offlineManagerProvider, themeManagerProvider, analyticsProvider, scriptsLibraryProvider, scriptsProvider);
  }

  /**
   * The order differs from the repository's field order. keyValueStore comes after
   * favoritesManager, and scriptsLibraryProvider comes before scriptsProvider, matching the
   * constructor.
   */
  public static UserClientRepository newInstance(Context context, ServiceNowSdk session,
      AppDatabase database, DocumentRepository documentRepository,
      ApplicationRepository dataCleaner, AlpRepository tabManager,
      ChartReportRepository syncManager, FavoritesRepository favoritesManager,
      AsyncParcelCache keyValueStore, OfflineModeController networkState,
      a<OfflineSyncManager> offlineManagerProvider, ThemeManager themeManager,
      PerformanceTraceRecorder analytics, a<ScriptsLibrary> scriptsLibraryProvider,
      a<ScriptEnvironmentManager> scriptsProvider) {
    // Each construction registers a new SDK listener and a new offline-state observer. Repeated
    // get() calls therefore add repeated registrations.
    return new UserClientRepository(context, session, database, documentRepository, dataCleaner, tabManager, syncManager, favoritesManager, keyValueStore, networkState, offlineManagerProvider, themeManager, analytics, scriptsLibraryProvider, scriptsProvider);
  }
}
