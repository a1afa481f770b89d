/*
 * Builds ChartDocumentViewModel objects for Dagger in two phases. The constructor and create only
 * store nineteen providers, and nothing is resolved until get(). get() first passes thirteen
 * dependencies to newInstance, which calls the view model constructor. It then hands the new
 * instance to CabrilloUploadViewModelInjector for six more fields, one provider each. Three of the
 * constructor arguments stay as Provider objects instead of resolved values.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart;

import android.app.Application;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentUploader;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModelInjector;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import java.io.File;

/**
 * Each get() call builds a new view model; no instance is cached here.
 */
public final class ChartPresenterFactory implements dagger.internal.Factory<ChartDocumentViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Supplies the ServiceNowSdk passed as the constructor's sdk argument.
   */
  private final javax.inject.Provider<ServiceNowSdk> sessionProvider;

  /**
   * Supplies the OfflineModeController given to the constructor; contextProvider supplies the same
   * type separately for injectSession.
   */
  private final javax.inject.Provider<OfflineModeController> appProvider;

  private final javax.inject.Provider<UrlHandler> userProvider;

  /**
   * Passed on unresolved, as are propertiesProvider and navigationProvider: the view model
   * constructor receives the Provider itself, and get() is never called on it here.
   */
  private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<AppProperties> propertiesProvider;

  private final javax.inject.Provider<PerformanceTraceRecorder> performanceProvider;

  /**
   * settingsProvider, offlineProvider, reportProvider and localeProvider supply, in that order,
   * the ChartReportRepository, FavoritesRepository, ChartAccessibilityPrefs and
   * WriteBackBodyBuilder constructor arguments.
   */
  private final javax.inject.Provider<ChartReportRepository> settingsProvider;

  private final javax.inject.Provider<FavoritesRepository> offlineProvider;

  private final javax.inject.Provider<ChartAccessibilityPrefs> reportProvider;

  private final javax.inject.Provider<WriteBackBodyBuilder> localeProvider;

  private final javax.inject.Provider<EmptyStateCache> navigationProvider;

  /**
   * This provider and the next five are used only for member injection after construction.
   */
  private final javax.inject.Provider<FileDownloadHelper> cacheProvider;

  private final javax.inject.Provider<File> fileProvider;

  private final javax.inject.Provider<ActionDispatcher> templatesProvider;

  private final javax.inject.Provider<FileVault> clockProvider;

  private final javax.inject.Provider<AttachmentUploader> exceptionProvider;

  private final javax.inject.Provider<OfflineModeController> contextProvider;

  public ChartPresenterFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
      javax.inject.Provider<ServiceNowSdk> sessionProvider, javax.inject.Provider<OfflineModeController> appProvider,
      javax.inject.Provider<UrlHandler> userProvider, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<AppProperties> propertiesProvider,
      javax.inject.Provider<PerformanceTraceRecorder> performanceProvider,
      javax.inject.Provider<ChartReportRepository> settingsProvider,
      javax.inject.Provider<FavoritesRepository> offlineProvider,
      javax.inject.Provider<ChartAccessibilityPrefs> reportProvider,
      javax.inject.Provider<WriteBackBodyBuilder> localeProvider,
      javax.inject.Provider<EmptyStateCache> navigationProvider,
      javax.inject.Provider<FileDownloadHelper> cacheProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<ActionDispatcher> templatesProvider, javax.inject.Provider<FileVault> clockProvider,
      javax.inject.Provider<AttachmentUploader> exceptionProvider,
      javax.inject.Provider<OfflineModeController> contextProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.appProvider = appProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.performanceProvider = performanceProvider;
    this.settingsProvider = settingsProvider;
    this.offlineProvider = offlineProvider;
    this.reportProvider = reportProvider;
    this.localeProvider = localeProvider;
    this.navigationProvider = navigationProvider;
    this.cacheProvider = cacheProvider;
    this.fileProvider = fileProvider;
    this.templatesProvider = templatesProvider;
    this.clockProvider = clockProvider;
    this.exceptionProvider = exceptionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChartDocumentViewModel get() {
    // Resolves ten providers on every call; whether the same objects come back each time depends
    // on those providers' own scoping.
    ChartDocumentViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), sessionProvider.get(), appProvider.get(), userProvider.get(), analyticsProvider, propertiesProvider, performanceProvider.get(), settingsProvider.get(), offlineProvider.get(), reportProvider.get(), localeProvider.get(), navigationProvider);
    // Member injection can only run after the constructor returns, since each call writes into the
    // existing instance. injectRepository gets the FileDownloadHelper, injectCacheFile the File,
    // injectTemplates the ActionDispatcher, injectUtils the FileVault, injectUploader the
    // AttachmentUploader and injectSession the OfflineModeController.
    CabrilloUploadViewModelInjector.injectRepository(instance, cacheProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, fileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templatesProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, clockProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, exceptionProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same nineteen providers in the same order.
   * Two providers of the same type, appProvider and contextProvider, compile in either position,
   * so their order must be kept by hand.
   */
  public static ChartPresenterFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
      javax.inject.Provider<ServiceNowSdk> sessionProvider, javax.inject.Provider<OfflineModeController> appProvider,
      javax.inject.Provider<UrlHandler> userProvider, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<AppProperties> propertiesProvider,
      javax.inject.Provider<PerformanceTraceRecorder> performanceProvider,
      javax.inject.Provider<ChartReportRepository> settingsProvider,
      javax.inject.Provider<FavoritesRepository> offlineProvider,
      javax.inject.Provider<ChartAccessibilityPrefs> reportProvider,
      javax.inject.Provider<WriteBackBodyBuilder> localeProvider,
      javax.inject.Provider<EmptyStateCache> navigationProvider, javax.inject.Provider<FileDownloadHelper> cacheProvider,
      javax.inject.Provider<File> fileProvider, javax.inject.Provider<ActionDispatcher> templatesProvider,
      javax.inject.Provider<FileVault> clockProvider, javax.inject.Provider<AttachmentUploader> exceptionProvider,
      javax.inject.Provider<OfflineModeController> contextProvider) {
    return new ChartPresenterFactory(applicationProvider, documentRepositoryProvider, sessionProvider, appProvider, userProvider, analyticsProvider, propertiesProvider, performanceProvider, settingsProvider, offlineProvider, reportProvider, localeProvider, navigationProvider, cacheProvider, fileProvider, templatesProvider, clockProvider, exceptionProvider, contextProvider);
  }

  /**
   * Performs constructor injection only: a view model built by calling this directly does not get
   * the six members that get() adds.
   */
  public static ChartDocumentViewModel newInstance(Application application,
      DocumentRepository repository, ServiceNowSdk sdk, OfflineModeController offlineModeController,
      UrlHandler urlHandler, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<AppProperties> propertiesProvider, PerformanceTraceRecorder performanceTraceRecorder,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      ChartAccessibilityPrefs chartAccessibilityPrefs, WriteBackBodyBuilder writeBackBodyBuilder,
      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider) {
    // Arguments pass straight through in the constructor's parameter order.
    return new ChartDocumentViewModel(application, repository, sdk, offlineModeController, urlHandler, analyticsProvider, propertiesProvider, performanceTraceRecorder, chartReportRepository, favoritesRepository, chartAccessibilityPrefs, writeBackBodyBuilder, emptyStateCacheProvider);
  }
}
