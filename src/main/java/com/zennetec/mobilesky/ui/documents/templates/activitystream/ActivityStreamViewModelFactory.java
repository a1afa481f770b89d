package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Application;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.repository.ChartReportRepository;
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
 * Builds ActivityStreamViewModel in two steps. The constructor takes the first nine dependencies,
 * and the rest are injected afterwards through CabrilloUploadViewModelInjector.
 */
public final class ActivityStreamViewModelFactory implements e_2<ActivityStreamViewModel> {
  private final a<Application> applicationProvider;

  private final a<DocumentRepository> repositoryProvider;

  private final a<ServiceNowSdk> restClientProvider;

  private final a<OfflineModeController> connectivityProvider;

  private final a<UrlHandler> actionManagerProvider;

  private final a<AppseeAnalyticsTracker> analyticsProvider;

  private final a<AppProperties> propertiesProvider;

  private final a<ChartReportRepository> sessionProvider;

  private final a<EmptyStateCache> cacheProvider;

  private final a<FileDownloadHelper> syncProvider;

  private final a<File> cacheDirProvider;

  private final a<ActionDispatcher> templateFactoryProvider;

  private final a<FileVault> fileStoreProvider;

  private final a<AttachmentUploader> navigatorProvider;

  /**
   * A second OfflineModeController provider; this is the one handed to injectSession.
   */
  private final a<OfflineModeController> networkProvider;

  public ActivityStreamViewModelFactory(a<Application> applicationProvider,
      a<DocumentRepository> repositoryProvider,
      a<ServiceNowSdk> restClientProvider,
      a<OfflineModeController> connectivityProvider,
      a<UrlHandler> actionManagerProvider,
      a<AppseeAnalyticsTracker> analyticsProvider,
      a<AppProperties> propertiesProvider,
      a<ChartReportRepository> sessionProvider,
      a<EmptyStateCache> cacheProvider,
      a<FileDownloadHelper> syncProvider,
      a<File> cacheDirProvider,
      a<ActionDispatcher> templateFactoryProvider,
      a<FileVault> fileStoreProvider,
      a<AttachmentUploader> navigatorProvider,
      a<OfflineModeController> networkProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.restClientProvider = restClientProvider;
    this.connectivityProvider = connectivityProvider;
    this.actionManagerProvider = actionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.templateFactoryProvider = templateFactoryProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.navigatorProvider = navigatorProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Arguments must follow the constructor's order exactly. Two parameters share the
   * OfflineModeController type, so swapping them would still compile.
   */
  public static ActivityStreamViewModelFactory create(
      a<Application> applicationProvider,
      a<DocumentRepository> repositoryProvider,
      a<ServiceNowSdk> restClientProvider,
      a<OfflineModeController> connectivityProvider,
      a<UrlHandler> actionManagerProvider,
      a<AppseeAnalyticsTracker> analyticsProvider,
      a<AppProperties> propertiesProvider,
      a<ChartReportRepository> sessionProvider,
      a<EmptyStateCache> cacheProvider,
      a<FileDownloadHelper> syncProvider,
      a<File> cacheDirProvider, a<ActionDispatcher>
      templateFactoryProvider, a<FileVault> fileStoreProvider,
      a<AttachmentUploader> navigatorProvider,
      a<OfflineModeController> networkProvider) {
    return new ActivityStreamViewModelFactory(applicationProvider, repositoryProvider, restClientProvider, connectivityProvider, actionManagerProvider, analyticsProvider, propertiesProvider, sessionProvider, cacheProvider, syncProvider, cacheDirProvider, templateFactoryProvider, fileStoreProvider, navigatorProvider, networkProvider);
  }

  /**
   * Returns the view model without the fields that get() injects afterwards.
   */
  public static ActivityStreamViewModel newInstance(Application app, DocumentRepository repository,
      ServiceNowSdk sdk, OfflineModeController connectivity, UrlHandler actionManager,
      a<AppseeAnalyticsTracker> analytics, a<AppProperties> properties,
      ChartReportRepository session, a<EmptyStateCache> cache) {
    return new ActivityStreamViewModel(app, repository, sdk, connectivity, actionManager, analytics, properties, session, cache);
  }

  @Override
  public ActivityStreamViewModel get() {
    // analytics, properties and cache are passed as providers, unlike the other dependencies. Each
    // call to get() builds a new view model.
    ActivityStreamViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), restClientProvider.get(), connectivityProvider.get(), actionManagerProvider.get(), analyticsProvider, propertiesProvider, sessionProvider.get(), cacheProvider);
    // All six injections run before the instance is returned.
    CabrilloUploadViewModelInjector.injectRepository(instance, syncProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, cacheDirProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templateFactoryProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, fileStoreProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, navigatorProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, networkProvider.get());
    return instance;
  }
}
