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
 * Builds a ChartDocumentViewModel from providers. Constructor arguments come first, then six
 * members are set through CabrilloUploadViewModelInjector. Every get() returns a new instance.
 */
public final class ChartPresenterFactory implements c.c.e_2<ChartDocumentViewModel> {
  /**
   * Each provider field is matched to its dependency by type parameter and argument position, not
   * by its name.
   */
  private final f.a.a<Application> applicationProvider;

  private final f.a.a<DocumentRepository> documentRepositoryProvider;

  private final f.a.a<ServiceNowSdk> sessionProvider;

  private final f.a.a<OfflineModeController> appProvider;

  private final f.a.a<UrlHandler> userProvider;

  private final f.a.a<AppseeAnalyticsTracker> analyticsProvider;

  private final f.a.a<AppProperties> propertiesProvider;

  private final f.a.a<PerformanceTraceRecorder> performanceProvider;

  private final f.a.a<ChartReportRepository> settingsProvider;

  private final f.a.a<FavoritesRepository> offlineProvider;

  private final f.a.a<ChartAccessibilityPrefs> reportProvider;

  private final f.a.a<WriteBackBodyBuilder> localeProvider;

  private final f.a.a<EmptyStateCache> navigationProvider;

  private final f.a.a<FileDownloadHelper> cacheProvider;

  private final f.a.a<File> fileProvider;

  private final f.a.a<ActionDispatcher> templatesProvider;

  private final f.a.a<FileVault> clockProvider;

  private final f.a.a<AttachmentUploader> exceptionProvider;

  /**
   * Both appProvider and contextProvider supply OfflineModeController. The first goes to the
   * constructor, the second to injectSession. Swapping them still compiles, so keep their order
   * straight.
   */
  private final f.a.a<OfflineModeController> contextProvider;

  public ChartPresenterFactory(f.a.a<Application> applicationProvider,
      f.a.a<DocumentRepository> documentRepositoryProvider,
      f.a.a<ServiceNowSdk> sessionProvider, f.a.a<OfflineModeController> appProvider,
      f.a.a<UrlHandler> userProvider, f.a.a<AppseeAnalyticsTracker> analyticsProvider,
      f.a.a<AppProperties> propertiesProvider,
      f.a.a<PerformanceTraceRecorder> performanceProvider,
      f.a.a<ChartReportRepository> settingsProvider,
      f.a.a<FavoritesRepository> offlineProvider,
      f.a.a<ChartAccessibilityPrefs> reportProvider,
      f.a.a<WriteBackBodyBuilder> localeProvider,
      f.a.a<EmptyStateCache> navigationProvider,
      f.a.a<FileDownloadHelper> cacheProvider, f.a.a<File> fileProvider,
      f.a.a<ActionDispatcher> templatesProvider, f.a.a<FileVault> clockProvider,
      f.a.a<AttachmentUploader> exceptionProvider,
      f.a.a<OfflineModeController> contextProvider) {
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
    // analyticsProvider, propertiesProvider and navigationProvider are passed unresolved, so the
    // view model decides when to read them. Every other dependency is resolved here, once per
    // get().
    ChartDocumentViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), sessionProvider.get(), appProvider.get(), userProvider.get(), analyticsProvider, propertiesProvider, performanceProvider.get(), settingsProvider.get(), offlineProvider.get(), reportProvider.get(), localeProvider.get(), navigationProvider);
    // Member injection runs after construction, so the constructor cannot rely on these six
    // values.
    CabrilloUploadViewModelInjector.injectRepository(instance, cacheProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, fileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templatesProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, clockProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, exceptionProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same arguments in the same order as the constructor.
   */
  public static ChartPresenterFactory create(f.a.a<Application> applicationProvider,
      f.a.a<DocumentRepository> documentRepositoryProvider,
      f.a.a<ServiceNowSdk> sessionProvider, f.a.a<OfflineModeController> appProvider,
      f.a.a<UrlHandler> userProvider, f.a.a<AppseeAnalyticsTracker> analyticsProvider,
      f.a.a<AppProperties> propertiesProvider,
      f.a.a<PerformanceTraceRecorder> performanceProvider,
      f.a.a<ChartReportRepository> settingsProvider,
      f.a.a<FavoritesRepository> offlineProvider,
      f.a.a<ChartAccessibilityPrefs> reportProvider,
      f.a.a<WriteBackBodyBuilder> localeProvider,
      f.a.a<EmptyStateCache> navigationProvider, f.a.a<FileDownloadHelper> cacheProvider,
      f.a.a<File> fileProvider, f.a.a<ActionDispatcher> templatesProvider,
      f.a.a<FileVault> clockProvider, f.a.a<AttachmentUploader> exceptionProvider,
      f.a.a<OfflineModeController> contextProvider) {
    return new ChartPresenterFactory(applicationProvider, documentRepositoryProvider, sessionProvider, appProvider, userProvider, analyticsProvider, propertiesProvider, performanceProvider, settingsProvider, offlineProvider, reportProvider, localeProvider, navigationProvider, cacheProvider, fileProvider, templatesProvider, clockProvider, exceptionProvider, contextProvider);
  }

  /**
   * Builds the view model without member injection. The six members set in get() stay unset on the
   * returned instance.
   */
  public static ChartDocumentViewModel newInstance(Application application,
      DocumentRepository repository, ServiceNowSdk sdk, OfflineModeController offlineModeController,
      UrlHandler urlHandler, f.a.a<AppseeAnalyticsTracker> analyticsProvider,
      f.a.a<AppProperties> propertiesProvider, PerformanceTraceRecorder performanceTraceRecorder,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      ChartAccessibilityPrefs chartAccessibilityPrefs, WriteBackBodyBuilder writeBackBodyBuilder,
      f.a.a<EmptyStateCache> emptyStateCacheProvider) {
    return new ChartDocumentViewModel(application, repository, sdk, offlineModeController, urlHandler, analyticsProvider, propertiesProvider, performanceTraceRecorder, chartReportRepository, favoritesRepository, chartAccessibilityPrefs, writeBackBodyBuilder, emptyStateCacheProvider);
  }
}
