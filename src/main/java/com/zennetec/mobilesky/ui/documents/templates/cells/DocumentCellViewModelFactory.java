/*
 * Builds DocumentCellViewModel instances for Dagger in two stages. Each get() call first
 * constructs a new view model through newInstance from nine arguments. Six of those are resolved
 * with get(), and the analytics, properties and empty-state providers are passed on unresolved. It
 * then sets six more members through CabrilloUploadViewModelInjector, each resolved at that
 * moment. Fifteen providers are stored, two of them supplying OfflineModeController: one for the
 * constructor and one for the later injectSession step.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentUploader;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModelInjector;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

import java.io.File;

public final class DocumentCellViewModelFactory implements Factory<DocumentCellViewModel> {
  private final Provider<Application> application;

  private final Provider<DocumentRepository> repository;

  private final Provider<ServiceNowSdk> sdkSession;

  /**
   * Resolved for the constructor's OfflineModeController argument.
   */
  private final Provider<OfflineModeController> eventsProvider;

  /**
   * Resolved for the constructor's UrlHandler argument.
   */
  private final Provider<UrlHandler> eventsProvider2;

  /**
   * eventsProvider3 (analytics) and eventsProvider4 (properties) go to the constructor as
   * providers, not values.
   */
  private final Provider<AppseeAnalyticsTracker> eventsProvider3;

  private final Provider<AppProperties> eventsProvider4;

  private final Provider<ChartReportRepository> chartReportRepository;

  /**
   * Passed to the constructor unresolved, as the empty-state cache provider.
   */
  private final Provider<EmptyStateCache> emptyState;

  /**
   * Resolved and injected through injectRepository after construction.
   */
  private final Provider<FileDownloadHelper> fileUtils;

  private final Provider<File> cacheFileProvider;

  /**
   * Resolved and injected through injectTemplates.
   */
  private final Provider<ActionDispatcher> actionDispatcherProvider;

  /**
   * Supplies the FileVault injected through injectUtils.
   */
  private final Provider<FileVault> templatesProvider;

  /**
   * Resolved and injected through injectUploader.
   */
  private final Provider<AttachmentUploader> attachmentUtilsProvider;

  /**
   * A second OfflineModeController source, resolved and injected through injectSession after
   * construction.
   */
  private final Provider<OfflineModeController> emptyState2;

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public DocumentCellViewModelFactory(
      Provider<Application> application,
      Provider<DocumentRepository> repository,
      Provider<ServiceNowSdk> sdkSession,
      Provider<OfflineModeController> eventsProvider,
      Provider<UrlHandler> eventsProvider2,
      Provider<AppseeAnalyticsTracker> eventsProvider3,
      Provider<AppProperties> eventsProvider4,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<EmptyStateCache> emptyState,
      Provider<FileDownloadHelper> fileUtils,
      Provider<File> cacheFileProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<FileVault> templatesProvider,
      Provider<AttachmentUploader> attachmentUtilsProvider,
      Provider<OfflineModeController> emptyState2) {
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
    // Every call builds a new instance and resolves the providers again. Three providers go
    // through unresolved, and the view model resolves them later.
    DocumentCellViewModel instance=newInstance(
        application.get(), repository.get(), sdkSession.get(), eventsProvider.get(), eventsProvider2.get(), eventsProvider3, eventsProvider4, chartReportRepository.get(), emptyState);
    // These six injections run after the constructor returns, so nothing in the
    // DocumentCellViewModel or superclass constructors can rely on them.
    CabrilloUploadViewModelInjector.injectRepository(instance,fileUtils.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance,cacheFileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance,actionDispatcherProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance,templatesProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance,attachmentUtilsProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, emptyState2.get());
    return instance;
  }

  /**
   * Static entry point with the constructor's argument order. The two OfflineModeController
   * providers share a type, so their positions decide which one reaches the constructor and which
   * reaches injectSession.
   */
  public static DocumentCellViewModelFactory create(
      Provider<Application> application,
      Provider<DocumentRepository> repository,
      Provider<ServiceNowSdk> sdkSession,
      Provider<OfflineModeController> eventsProvider,
      Provider<UrlHandler> eventsProvider2,
      Provider<AppseeAnalyticsTracker> eventsProvider3,
      Provider<AppProperties> eventsProvider4,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<EmptyStateCache> emptyState,
      Provider<FileDownloadHelper> fileUtils,
      Provider<File> cacheFileProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<FileVault> templatesProvider,
      Provider<AttachmentUploader> attachmentUtilsProvider,
      Provider<OfflineModeController> emptyState2) {
    return new DocumentCellViewModelFactory(application, repository, sdkSession,
        eventsProvider, eventsProvider2, eventsProvider3, eventsProvider4, chartReportRepository, emptyState, fileUtils, cacheFileProvider, actionDispatcherProvider, templatesProvider, attachmentUtilsProvider, emptyState2);
  }

  /**
   * Builds from constructor arguments only. The six members that get() injects afterwards are not
   * set by this method.
   */
  public static DocumentCellViewModel newInstance(Application application,
      DocumentRepository repository, ServiceNowSdk sdkSession,
      OfflineModeController offlineModeController, UrlHandler urlHandler, Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
      Provider<AppProperties> analyticsProvider,
      ChartReportRepository chartReportRepository,
      Provider<EmptyStateCache> emptyStateCache) {
    return new DocumentCellViewModel(application, repository, sdkSession,
        offlineModeController, urlHandler,appseeAnalyticsTracker, analyticsProvider, chartReportRepository, emptyStateCache);
  }
}
