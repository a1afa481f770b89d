package com.zennetec.mobilesky.ui.documents;

import android.app.Application;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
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
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import f.a.a;

import java.io.File;

/**
 * Builds a DocumentViewModel through its constructor, then sets six more dependencies through
 * CabrilloUploadViewModelInjector. Every get() returns a new instance.
 */
public final class DocumentViewModelFactory implements e_2<DocumentViewModel> {
  private final a<Application> applicationProvider;

  private final a<DocumentRepository> documentRepositoryProvider;

  private final a<ServiceNowSdk> sessionProvider;

  private final a<OfflineModeController> appDependenciesProvider;

  private final a<UrlHandler> userSettingsProvider;

  private final a<AppseeAnalyticsTracker> analyticsProvider;

  private final a<AppProperties> propertiesProvider;

  private final a<ChartReportRepository> chartRepositoryProvider;

  private final a<FavoritesRepository> paramRepositoryProvider;

  private final a<EmptyStateCache> emptyStateRepositoryProvider;

  private final a<FileDownloadHelper> cacheRepositoryProvider;

  private final a<File> fileProvider;

  private final a<ActionDispatcher> templateProvider;

  private final a<FileVault> sdkUtilsProvider;

  private final a<AttachmentUploader> navigationManagerProvider;

  private final a<OfflineModeController> parentDependenciesProvider;

  /**
   * Only stores providers; nothing is resolved until get(). Names do not always match the type
   * carried: paramRepositoryProvider supplies FavoritesRepository, navigationManagerProvider
   * supplies AttachmentUploader, and templateProvider supplies ActionDispatcher. Go by the type
   * parameter.
   */
  public DocumentViewModelFactory(
      a<Application> applicationProvider,
      a<DocumentRepository> documentRepositoryProvider,
      a<ServiceNowSdk> sessionProvider,
      a<OfflineModeController> appDependenciesProvider,
      a<UrlHandler> userSettingsProvider,
      a<AppseeAnalyticsTracker> analyticsProvider,
      a<AppProperties> propertiesProvider,
      a<ChartReportRepository> chartRepositoryProvider,
      a<FavoritesRepository> paramRepositoryProvider,
      a<EmptyStateCache> emptyStateRepositoryProvider,
      a<FileDownloadHelper> cacheRepositoryProvider,
      a<File> fileProvider,
      a<ActionDispatcher> templateProvider,
      a<FileVault> sdkUtilsProvider,
      a<AttachmentUploader> navigationManagerProvider,
      a<OfflineModeController> parentDependenciesProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.appDependenciesProvider = appDependenciesProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.chartRepositoryProvider = chartRepositoryProvider;
    this.paramRepositoryProvider = paramRepositoryProvider;
    this.emptyStateRepositoryProvider = emptyStateRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.fileProvider = fileProvider;
    this.templateProvider = templateProvider;
    this.sdkUtilsProvider = sdkUtilsProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.parentDependenciesProvider = parentDependenciesProvider;
  }

  @Override
  public DocumentViewModel get() {
    // The analytics, properties and empty-state providers are passed unresolved. DocumentViewModel
    // calls get() on them at each use, so those values are read late. The other providers are
    // resolved once, here.
    DocumentViewModel instance = newDocumentViewModel(applicationProvider.get(), documentRepositoryProvider.get(), sessionProvider.get(), appDependenciesProvider.get(), userSettingsProvider.get(), analyticsProvider, propertiesProvider, chartRepositoryProvider.get(), paramRepositoryProvider.get(), emptyStateRepositoryProvider);
    // These six are set after construction, so nothing the constructor runs may use them. The
    // constructor itself reads only appPropertiesProvider and templateLiveData.
    CabrilloUploadViewModelInjector.injectRepository(instance, cacheRepositoryProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, fileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templateProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, sdkUtilsProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, navigationManagerProvider.get());
    // This OfflineModeController comes from a separate provider, not the appDependenciesProvider
    // given to the constructor.
    CabrilloUploadViewModelInjector.injectSession(instance, parentDependenciesProvider.get());
    return instance;
  }

  public static DocumentViewModelFactory create(
      a<Application> applicationProvider,
      a<DocumentRepository> documentRepositoryProvider,
      a<ServiceNowSdk> sessionProvider,
      a<OfflineModeController> appDependenciesProvider,
      a<UrlHandler> userSettingsProvider,
      a<AppseeAnalyticsTracker> analyticsProvider,
      a<AppProperties> propertiesProvider,
      a<ChartReportRepository> chartRepositoryProvider,
      a<FavoritesRepository> paramRepositoryProvider,
      a<EmptyStateCache> emptyStateRepositoryProvider,
      a<FileDownloadHelper> cacheRepositoryProvider,
      a<File> fileProvider,
      a<ActionDispatcher> templateProvider,
      a<FileVault> sdkUtilsProvider,
      a<AttachmentUploader> navigationManagerProvider,
      a<OfflineModeController> parentDependenciesProvider) {
    return new DocumentViewModelFactory(applicationProvider, documentRepositoryProvider, sessionProvider, appDependenciesProvider, userSettingsProvider, analyticsProvider, propertiesProvider, chartRepositoryProvider, paramRepositoryProvider, emptyStateRepositoryProvider, cacheRepositoryProvider, fileProvider, templateProvider, sdkUtilsProvider, navigationManagerProvider, parentDependenciesProvider);
  }

  /**
   * Constructs without the six injected dependencies. Callers using this directly must inject them
   * themselves.
   */
  public static DocumentViewModel newDocumentViewModel(Application application,
      DocumentRepository documentRepository, ServiceNowSdk session,
      OfflineModeController appDependencies, UrlHandler userSettings,
      a<AppseeAnalyticsTracker> analyticsTrackerProvider,
      a<AppProperties> appPropertiesAnalyticsProvider,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      a<EmptyStateCache> emptyStateCacheAnalyticsProvider) {
    return new DocumentViewModel(application, documentRepository, session, appDependencies, userSettings, analyticsTrackerProvider, appPropertiesAnalyticsProvider, chartReportRepository, favoritesRepository, emptyStateCacheAnalyticsProvider);
  }
}
