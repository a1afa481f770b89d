package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.app.Application;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentUploader;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModelInjector;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.SdkSession;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import f.a.a;

import java.io.File;

/**
 * Builds DocumentCellViewModel in two stages. The constructor receives nine dependencies, then six
 * more are injected through CabrilloUploadViewModelInjector.
 */
public final class DocumentCellViewModelFactory implements e_2<DocumentCellViewModel> {
  private final a<Application> application;

  private final a<DocumentRepository> repository;

  private final a<SdkSession> sdkSession;

  private final a<OfflineModeController> eventsProvider;

  private final a<UrlHandler> eventsProvider2;

  private final a<AppseeAnalyticsTracker> eventsProvider3;

  private final a<AppProperties> eventsProvider4;

  private final a<ChartReportRepository> chartReportRepository;

  private final a<EmptyStateCache> emptyState;

  private final a<FileDownloadHelper> fileUtils;

  private final a<File> cacheFileProvider;

  private final a<ActionDispatcher> actionDispatcherProvider;

  private final a<FileVault> templatesProvider;

  private final a<AttachmentUploader> attachmentUtilsProvider;

  private final a<OfflineModeController> emptyState2;

  public DocumentCellViewModelFactory(
      a<Application> application,
      a<DocumentRepository> repository,
      a<SdkSession> sdkSession,
      a<OfflineModeController> eventsProvider,
      a<UrlHandler> eventsProvider2,
      a<AppseeAnalyticsTracker> eventsProvider3,
      a<AppProperties> eventsProvider4,
      a<ChartReportRepository> chartReportRepository,
      a<EmptyStateCache> emptyState,
      a<FileDownloadHelper> fileUtils,
      a<File> cacheFileProvider,
      a<ActionDispatcher> actionDispatcherProvider,
      a<FileVault> templatesProvider,
      a<AttachmentUploader> attachmentUtilsProvider,
      a<OfflineModeController> emptyState2) {
    this.application = application;
    this.repository = repository;
    this.sdkSession = sdkSession;
    this.eventsProvider = eventsProvider;
    this.eventsProvider2 = eventsProvider2;
    this.eventsProvider3 = eventsProvider3;
    this.eventsProvider4 = eventsProvider4;
    this.chartReportRepository = chartReportRepository;
    this.emptyState = emptyState;
    this.fileUtils = fileUtils;
    this.cacheFileProvider = cacheFileProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.templatesProvider = templatesProvider;
    this.attachmentUtilsProvider = attachmentUtilsProvider;
    this.emptyState2 = emptyState2;
  }

  @Override
  public DocumentCellViewModel get() {
    // The analytics, properties and empty-state providers are passed unresolved because the
    // constructor takes providers. Every other dependency is resolved here with get().
    DocumentCellViewModel instance=newInstance(
        application.get(), repository.get(), sdkSession.get(), eventsProvider.get(), eventsProvider2.get(), eventsProvider3, eventsProvider4, chartReportRepository.get(), emptyState);
    // These members are injected after construction, so neither the constructor nor the super
    // constructor can use them.
    CabrilloUploadViewModelInjector.injectFileDownloadHelper(instance,fileUtils.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance,cacheFileProvider.get());
    CabrilloUploadViewModelInjector.injectActionDispatcher(instance,actionDispatcherProvider.get());
    CabrilloUploadViewModelInjector.injectFileVault(instance,templatesProvider.get());
    CabrilloUploadViewModelInjector.injectAttachmentUploader(instance,attachmentUtilsProvider.get());
    // The injected OfflineModeController comes from emptyState2, while the constructor's comes
    // from eventsProvider.
    CabrilloUploadViewModelInjector.injectOfflineModeController(instance, emptyState2.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor; no provider is resolved until get() runs.
   */
  public static DocumentCellViewModelFactory create(
      a<Application> application,
      a<DocumentRepository> repository,
      a<SdkSession> sdkSession,
      a<OfflineModeController> eventsProvider,
      a<UrlHandler> eventsProvider2,
      a<AppseeAnalyticsTracker> eventsProvider3,
      a<AppProperties> eventsProvider4,
      a<ChartReportRepository> chartReportRepository,
      a<EmptyStateCache> emptyState,
      a<FileDownloadHelper> fileUtils,
      a<File> cacheFileProvider,
      a<ActionDispatcher> actionDispatcherProvider,
      a<FileVault> templatesProvider,
      a<AttachmentUploader> attachmentUtilsProvider,
      a<OfflineModeController> emptyState2) {
    return new DocumentCellViewModelFactory(application, repository, sdkSession,
        eventsProvider, eventsProvider2, eventsProvider3, eventsProvider4, chartReportRepository, emptyState, fileUtils, cacheFileProvider, actionDispatcherProvider, templatesProvider, attachmentUtilsProvider, emptyState2);
  }

  /**
   * Builds the view model without member injection. The six injected members stay unset unless the
   * caller injects them.
   */
  public static DocumentCellViewModel newInstance(Application application,
      DocumentRepository repository, SdkSession sdkSession,
      OfflineModeController offlineModeController, UrlHandler urlHandler, a<AppseeAnalyticsTracker> appseeAnalyticsTracker,
      a<AppProperties> analyticsProvider,
      ChartReportRepository chartReportRepository,
      a<EmptyStateCache> emptyStateCache) {
    return new DocumentCellViewModel(application, repository, sdkSession,
        offlineModeController, urlHandler,appseeAnalyticsTracker, analyticsProvider, chartReportRepository, emptyStateCache);
  }
}
