/*
 * Dagger factory that builds UserClientRepository from fifteen providers. get resolves twelve of
 * them at call time and passes the instances to newInstance. The offline sync manager, scripts
 * library and script environment providers are passed through unresolved, so the repository calls
 * get on them only when it needs them. Each get builds a new repository, and that constructor
 * subscribes it to offline-state changes and registers it as a session listener.
 */
package com.zennetec.mobilesky.repository;

import android.content.Context;

import dagger.internal.Factory;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.theming.ThemeManager;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.scripts.ScriptsLibrary;

import javax.inject.Provider;

public final class UserClientRepository_Factory implements Factory<UserClientRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceNowSdk> sessionProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ApplicationRepository> dataCleanerProvider;

  private final Provider<AlpRepository> tabManagerProvider;

  private final Provider<ChartReportRepository> syncManagerProvider;

  private final Provider<FavoritesRepository> favoritesManagerProvider;

  private final Provider<AsyncParcelCache> keyValueStoreProvider;

  private final Provider<OfflineModeController> networkStateProvider;

  /**
   * Handed to the repository as a provider; the repository calls get on it in the offline observer
   * and when fetching offline.
   */
  private final Provider<OfflineSyncManager> offlineManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<PerformanceTraceRecorder> analyticsProvider;

  /**
   * Handed on as a provider; the repository resolves it only when a non-trivial model is loaded.
   */
  private final Provider<ScriptsLibrary> scriptsLibraryProvider;

  /**
   * Handed on as a provider; the repository resolves it only in clearData, where a null result is
   * tolerated.
   */
  private final Provider<ScriptEnvironmentManager> scriptsProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public UserClientRepository_Factory(Provider<Context> contextProvider,
      Provider<ServiceNowSdk> sessionProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ApplicationRepository> dataCleanerProvider,
      Provider<AlpRepository> tabManagerProvider,
      Provider<ChartReportRepository> syncManagerProvider,
      Provider<FavoritesRepository> favoritesManagerProvider,
      Provider<AsyncParcelCache> keyValueStoreProvider,
      Provider<OfflineModeController> networkStateProvider,
      Provider<OfflineSyncManager> offlineManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<PerformanceTraceRecorder> analyticsProvider,
      Provider<ScriptsLibrary> scriptsLibraryProvider,
      Provider<ScriptEnvironmentManager> scriptsProvider) {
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
    // Argument order must match newInstance exactly. Passing the wrong provider of a type that
    // fits would compile only where types coincide, which here they do not.
    return newInstance(contextProvider.get(), sessionProvider.get(), databaseProvider.get(), documentRepositoryProvider.get(), dataCleanerProvider.get(), tabManagerProvider.get(), syncManagerProvider.get(), favoritesManagerProvider.get(), keyValueStoreProvider.get(), networkStateProvider.get(), offlineManagerProvider, themeManagerProvider.get(), analyticsProvider.get(), scriptsLibraryProvider, scriptsProvider);
  }

  /**
   * Static equivalent of the constructor; no provider is resolved here either.
   */
  public static UserClientRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<ServiceNowSdk> sessionProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ApplicationRepository> dataCleanerProvider,
      Provider<AlpRepository> tabManagerProvider,
      Provider<ChartReportRepository> syncManagerProvider,
      Provider<FavoritesRepository> favoritesManagerProvider,
      Provider<AsyncParcelCache> keyValueStoreProvider,
      Provider<OfflineModeController> networkStateProvider,
      Provider<OfflineSyncManager> offlineManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<PerformanceTraceRecorder> analyticsProvider,
      Provider<ScriptsLibrary> scriptsLibraryProvider,
      Provider<ScriptEnvironmentManager> scriptsProvider) {
    return new UserClientRepository_Factory(contextProvider, sessionProvider, databaseProvider, documentRepositoryProvider, dataCleanerProvider, tabManagerProvider, syncManagerProvider, favoritesManagerProvider, keyValueStoreProvider, networkStateProvider, offlineManagerProvider, themeManagerProvider, analyticsProvider, scriptsLibraryProvider, scriptsProvider);
  }

  /**
   * Builds a repository from resolved dependencies; the three Provider arguments must be non-null
   * because the repository calls get on them.
   */
  public static UserClientRepository newInstance(Context context, ServiceNowSdk session,
      AppDatabase database, DocumentRepository documentRepository,
      ApplicationRepository dataCleaner, AlpRepository tabManager,
      ChartReportRepository syncManager, FavoritesRepository favoritesManager,
      AsyncParcelCache keyValueStore, OfflineModeController networkState,
      Provider<OfflineSyncManager> offlineManagerProvider, ThemeManager themeManager,
      PerformanceTraceRecorder analytics, Provider<ScriptsLibrary> scriptsLibraryProvider,
      Provider<ScriptEnvironmentManager> scriptsProvider) {
    return new UserClientRepository(context, session, database, documentRepository, dataCleaner, tabManager, syncManager, favoritesManager, keyValueStore, networkState, offlineManagerProvider, themeManager, analytics, scriptsLibraryProvider, scriptsProvider);
  }
}
