/*
 * Builds MapTemplateViewModel instances for dependency injection. get() resolves eight providers
 * and passes three others unresolved to the eleven-argument constructor through newInstance. It
 * then fills six more fields through CabrilloUploadViewModelInjector and sets the trace recorder
 * through MapTemplateViewModelInjector. Each get() builds a new view model and calls get() again
 * on every provider it resolves. Construction always comes before field injection, so the
 * constructor sees none of the injected fields.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.app.Application;

import dagger.internal.Factory;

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
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

import java.io.File;

/**
 * All eighteen providers are held as given, and nothing is resolved until get() is called.
 */
public final class MapTemplateViewModelFactory implements Factory<MapTemplateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<ServiceNowSdk> sdkProvider;

  /**
   * Supplies the controller given to the constructor; offlineModeTrackerProvider, of the same
   * type, feeds injectSession instead.
   */
  private final Provider<OfflineModeController> offlineModeProvider;

  private final Provider<UrlHandler> urlHandlerProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<AppProperties> propertiesProvider;

  private final Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider;

  private final Provider<EmptyStateCache> emptyStateCacheProvider;

  private final Provider<FileDownloadHelper> fileDownloadHelperProvider;

  /**
   * Supplies the File handed to injectCacheFile.
   */
  private final Provider<File> cacheFileProvider;

  private final Provider<ActionDispatcher> actionDispatcherProvider;

  private final Provider<FileVault> fileVaultProvider;

  private final Provider<AttachmentUploader> attachmentUploaderProvider;

  private final Provider<OfflineModeController> offlineModeTrackerProvider;

  /**
   * Its recorder is assigned last, so the view model's trace methods skip tracking until then.
   */
  private final Provider<PerformanceTraceRecorder> traceRecorderProvider;

  public MapTemplateViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowSdk> sdkProvider,
      Provider<OfflineModeController> offlineModeProvider,
      Provider<UrlHandler> urlHandlerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<FileDownloadHelper> fileDownloadHelperProvider,
      Provider<File> cacheFileProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<FileVault> fileVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> offlineModeTrackerProvider,
      Provider<PerformanceTraceRecorder> traceRecorderProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.sdkProvider = sdkProvider;
    this.offlineModeProvider = offlineModeProvider;
    this.urlHandlerProvider = urlHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.writeBackBodyBuilderProvider = writeBackBodyBuilderProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.fileDownloadHelperProvider = fileDownloadHelperProvider;
    this.cacheFileProvider = cacheFileProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.traceRecorderProvider = traceRecorderProvider;
  }

  @Override
  public MapTemplateViewModel get() {
    // The analytics, properties and empty-state cache providers are passed on as providers, so the
    // view model resolves them itself later.
    MapTemplateViewModel instance =
        newInstance(
            applicationProvider.get(),
            repositoryProvider.get(),
            sdkProvider.get(),
            offlineModeProvider.get(),
            urlHandlerProvider.get(),
            analyticsProvider,
            chartReportRepositoryProvider.get(),
            favoritesRepositoryProvider.get(),
            propertiesProvider,
            writeBackBodyBuilderProvider.get(),
            emptyStateCacheProvider);
    // These calls run after the constructor has already wired contentVisibleLive, so nothing in
    // the constructor can rely on these fields.
    CabrilloUploadViewModelInjector.injectRepository(instance, fileDownloadHelperProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, cacheFileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, actionDispatcherProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, fileVaultProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, attachmentUploaderProvider.get());
    // This second OfflineModeController provider is resolved separately from the one given to the
    // constructor, so with an unscoped binding the two may be different objects.
    CabrilloUploadViewModelInjector.injectSession(instance, offlineModeTrackerProvider.get());
    MapTemplateViewModelInjector.injectTraceRecorder(instance, traceRecorderProvider.get());
    return instance;
  }

  /**
   * Static wrapper that keeps the constructor's argument order.
   */
  public static MapTemplateViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowSdk> sdkProvider,
      Provider<OfflineModeController> offlineModeProvider,
      Provider<UrlHandler> urlHandlerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<FileDownloadHelper> fileDownloadHelperProvider,
      Provider<File> cacheFileProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<FileVault> fileVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> offlineModeTrackerProvider,
      Provider<PerformanceTraceRecorder> traceRecorderProvider) {
    return new MapTemplateViewModelFactory(
        applicationProvider,
        repositoryProvider,
        sdkProvider,
        offlineModeProvider,
        urlHandlerProvider,
        analyticsProvider,
        chartReportRepositoryProvider,
        favoritesRepositoryProvider,
        propertiesProvider,
        writeBackBodyBuilderProvider,
        emptyStateCacheProvider,
        fileDownloadHelperProvider,
        cacheFileProvider,
        actionDispatcherProvider,
        fileVaultProvider,
        attachmentUploaderProvider,
        offlineModeTrackerProvider,
        traceRecorderProvider);
  }

  /**
   * Builds a view model without any field injection. A view model made this way keeps a null
   * traceRecorder, so its trace methods do nothing until a recorder is set.
   */
  public static MapTemplateViewModel newInstance(
      Application application,
      DocumentRepository repository,
      ServiceNowSdk sdk,
      OfflineModeController offlineModeController,
      UrlHandler urlHandler,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      ChartReportRepository chartReportRepository,
      FavoritesRepository favoritesRepository,
      Provider<AppProperties> appPropertiesProvider,
      WriteBackBodyBuilder writeBackBodyBuilder,
      Provider<EmptyStateCache> emptyStateCacheProvider) {
    // The argument order follows the constructor, with the three Provider parameters in sixth,
    // ninth and eleventh place.
    return new MapTemplateViewModel(
        application,
        repository,
        sdk,
        offlineModeController,
        urlHandler,
        appseeAnalyticsTrackerProvider,
        chartReportRepository,
        favoritesRepository,
        appPropertiesProvider,
        writeBackBodyBuilder,
        emptyStateCacheProvider);
  }
}
