/*
 * Dagger-style factory that builds an ActivityStreamViewModel in two stages. newInstance calls the
 * constructor with its nine values, passing analytics, properties and the empty-state cache as
 * providers rather than resolved objects; get then sets six more members through
 * CabrilloUploadViewModelInjector's static setters. Each get builds a new view model and fetches
 * each resolved dependency from its provider at that moment.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Application;

import dagger.internal.Factory;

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

import javax.inject.Provider;

import java.io.File;

public final class ActivityStreamViewModelFactory implements Factory<ActivityStreamViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<ServiceNowSdk> restClientProvider;

  /**
   * Resolved in get for the constructor's connectivity argument.
   */
  private final Provider<OfflineModeController> connectivityProvider;

  private final Provider<UrlHandler> actionManagerProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<AppProperties> propertiesProvider;

  private final Provider<ChartReportRepository> sessionProvider;

  private final Provider<EmptyStateCache> cacheProvider;

  /**
   * Resolved in get and passed to injectRepository, not to the constructor.
   */
  private final Provider<FileDownloadHelper> syncProvider;

  /**
   * The cache directory File given to injectCacheFile.
   */
  private final Provider<File> cacheDirProvider;

  /**
   * Its ActionDispatcher goes to injectTemplates.
   */
  private final Provider<ActionDispatcher> templateFactoryProvider;

  /**
   * Its FileVault goes to injectUtils.
   */
  private final Provider<FileVault> fileStoreProvider;

  /**
   * Its AttachmentUploader goes to injectUploader.
   */
  private final Provider<AttachmentUploader> navigatorProvider;

  /**
   * A second OfflineModeController provider, separate from connectivityProvider; its value is set
   * through injectSession after construction.
   */
  private final Provider<OfflineModeController> networkProvider;

  /**
   * The parameter order must match create and the fields; two parameters share the type
   * OfflineModeController, so swapping connectivityProvider and networkProvider would still
   * compile but wire each value to the other's role.
   */
  public ActivityStreamViewModelFactory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowSdk> restClientProvider,
      Provider<OfflineModeController> connectivityProvider,
      Provider<UrlHandler> actionManagerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<ChartReportRepository> sessionProvider,
      Provider<EmptyStateCache> cacheProvider,
      Provider<FileDownloadHelper> syncProvider,
      Provider<File> cacheDirProvider,
      Provider<ActionDispatcher> templateFactoryProvider,
      Provider<FileVault> fileStoreProvider,
      Provider<AttachmentUploader> navigatorProvider,
      Provider<OfflineModeController> networkProvider) {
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

  public static ActivityStreamViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowSdk> restClientProvider,
      Provider<OfflineModeController> connectivityProvider,
      Provider<UrlHandler> actionManagerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<ChartReportRepository> sessionProvider,
      Provider<EmptyStateCache> cacheProvider,
      Provider<FileDownloadHelper> syncProvider,
      Provider<File> cacheDirProvider, Provider<ActionDispatcher>
      templateFactoryProvider, Provider<FileVault> fileStoreProvider,
      Provider<AttachmentUploader> navigatorProvider,
      Provider<OfflineModeController> networkProvider) {
    return new ActivityStreamViewModelFactory(applicationProvider, repositoryProvider, restClientProvider, connectivityProvider, actionManagerProvider, analyticsProvider, propertiesProvider, sessionProvider, cacheProvider, syncProvider, cacheDirProvider, templateFactoryProvider, fileStoreProvider, navigatorProvider, networkProvider);
  }

  /**
   * Only calls the constructor; the members set in get are not applied here, so a view model from
   * this method alone lacks them.
   */
  public static ActivityStreamViewModel newInstance(Application app, DocumentRepository repository,
      ServiceNowSdk sdk, OfflineModeController connectivity, UrlHandler actionManager,
      Provider<AppseeAnalyticsTracker> analytics, Provider<AppProperties> properties,
      ChartReportRepository session, Provider<EmptyStateCache> cache) {
    return new ActivityStreamViewModel(app, repository, sdk, connectivity, actionManager, analytics, properties, session, cache);
  }

  @Override
  public ActivityStreamViewModel get() {
    // Analytics, properties and cache go in as providers without get, so the view model resolves
    // them itself when it needs them.
    ActivityStreamViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), restClientProvider.get(), connectivityProvider.get(), actionManagerProvider.get(), analyticsProvider, propertiesProvider, sessionProvider.get(), cacheProvider);
    // These six setters run after construction, so the constructor cannot rely on any of them
    // being set.
    CabrilloUploadViewModelInjector.injectRepository(instance, syncProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, cacheDirProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templateFactoryProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, fileStoreProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, navigatorProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, networkProvider.get());
    return instance;
  }
}
