/*
 * Dagger factory for UrlTemplateViewModel that builds each instance in two phases. get() hands
 * seven resolved values and three unresolved providers to the static newUrlTemplateViewModel. It
 * then sets six more values on the result through CabrilloUploadViewModelInjector's static setters
 * before returning it. The sixteen providers stored by the constructor are its only state, and
 * every get() calls thirteen of them anew, so sharing depends on each binding's scope. create
 * mirrors the constructor with the same parameter order.
 */
package com.zennetec.mobilesky.ui.documents.templates.url;

import android.app.Application;

import dagger.internal.Factory;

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

import javax.inject.Provider;

import java.io.File;

/**
 * Builds a UrlTemplateViewModel through its constructor, then sets six more dependencies through
 * CabrilloUploadViewModelInjector. Every get() returns a new instance.
 */
public final class UrlTemplateViewModelFactory implements Factory<UrlTemplateViewModel> {
  /**
   * Every field is a javax.inject Provider; whether its get() returns a shared or a new object
   * depends on the binding, and this factory caches nothing between calls.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ServiceNowSdk> sessionProvider;

  /**
   * Same type as parentDependenciesProvider, so exchanging the two in a constructor or create call
   * still compiles; this one becomes the constructor argument, the other goes to injectSession.
   */
  private final Provider<OfflineModeController> appDependenciesProvider;

  private final Provider<UrlHandler> userSettingsProvider;

  /**
   * Passed on as a Provider, like propertiesProvider and emptyStateRepositoryProvider; get() does
   * not resolve these three.
   */
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<AppProperties> propertiesProvider;

  private final Provider<ChartReportRepository> chartRepositoryProvider;

  private final Provider<FavoritesRepository> paramRepositoryProvider;

  private final Provider<EmptyStateCache> emptyStateRepositoryProvider;

  /**
   * This field and the next five are not view model constructor arguments; get() resolves them
   * only once the instance is built.
   */
  private final Provider<FileDownloadHelper> cacheRepositoryProvider;

  private final Provider<File> fileProvider;

  private final Provider<ActionDispatcher> templateProvider;

  private final Provider<FileVault> sdkUtilsProvider;

  private final Provider<AttachmentUploader> navigationManagerProvider;

  private final Provider<OfflineModeController> parentDependenciesProvider;

  /**
   * Only stores providers; nothing is resolved until get(). Names do not always match the type
   * carried: paramRepositoryProvider supplies FavoritesRepository, navigationManagerProvider
   * supplies AttachmentUploader, and templateProvider supplies ActionDispatcher. Go by the type
   * parameter.
   */
  public UrlTemplateViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowSdk> sessionProvider,
      Provider<OfflineModeController> appDependenciesProvider,
      Provider<UrlHandler> userSettingsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<ChartReportRepository> chartRepositoryProvider,
      Provider<FavoritesRepository> paramRepositoryProvider,
      Provider<EmptyStateCache> emptyStateRepositoryProvider,
      Provider<FileDownloadHelper> cacheRepositoryProvider,
      Provider<File> fileProvider,
      Provider<ActionDispatcher> templateProvider,
      Provider<FileVault> sdkUtilsProvider,
      Provider<AttachmentUploader> navigationManagerProvider,
      Provider<OfflineModeController> parentDependenciesProvider) {
    // Providers are stored without null checks; a null one fails with a NullPointerException only
    // when get() first uses it.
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

  /**
   * Arguments are evaluated left to right, so the seven constructor providers are called in
   * parameter order before construction, and the six setter providers afterwards.
   */
  @Override
  public UrlTemplateViewModel get() {
    // The analytics, properties and empty-state providers are passed unresolved. UrlTemplateViewModel
    // calls get() on them at each use, so those values are read late. The other providers are
    // resolved once, here.
    UrlTemplateViewModel instance = newUrlTemplateViewModel(applicationProvider.get(), documentRepositoryProvider.get(), sessionProvider.get(), appDependenciesProvider.get(), userSettingsProvider.get(), analyticsProvider, propertiesProvider, chartRepositoryProvider.get(), paramRepositoryProvider.get(), emptyStateRepositoryProvider);
    // These six are set after construction, so nothing the constructor runs may use them. The
    // constructor itself reads only appPropertiesProvider and templateLiveData.
    CabrilloUploadViewModelInjector.injectRepository(instance, cacheRepositoryProvider.get());
    // The File from fileProvider is placed into the instance as given; nothing here checks or
    // creates it.
    CabrilloUploadViewModelInjector.injectCacheFile(instance, fileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templateProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, sdkUtilsProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, navigationManagerProvider.get());
    // This OfflineModeController comes from a separate provider, not the appDependenciesProvider
    // given to the constructor.
    CabrilloUploadViewModelInjector.injectSession(instance, parentDependenciesProvider.get());
    // The instance is returned only after all six setters have run; if any provider or setter
    // throws, the half-built view model is dropped and the exception reaches the caller.
    return instance;
  }

  /**
   * Passes its arguments positionally to the constructor, so a change to the constructor's
   * parameters must be repeated here in the same order.
   */
  public static UrlTemplateViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowSdk> sessionProvider,
      Provider<OfflineModeController> appDependenciesProvider,
      Provider<UrlHandler> userSettingsProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<ChartReportRepository> chartRepositoryProvider,
      Provider<FavoritesRepository> paramRepositoryProvider,
      Provider<EmptyStateCache> emptyStateRepositoryProvider,
      Provider<FileDownloadHelper> cacheRepositoryProvider,
      Provider<File> fileProvider,
      Provider<ActionDispatcher> templateProvider,
      Provider<FileVault> sdkUtilsProvider,
      Provider<AttachmentUploader> navigationManagerProvider,
      Provider<OfflineModeController> parentDependenciesProvider) {
    return new UrlTemplateViewModelFactory(applicationProvider, documentRepositoryProvider, sessionProvider, appDependenciesProvider, userSettingsProvider, analyticsProvider, propertiesProvider, chartRepositoryProvider, paramRepositoryProvider, emptyStateRepositoryProvider, cacheRepositoryProvider, fileProvider, templateProvider, sdkUtilsProvider, navigationManagerProvider, parentDependenciesProvider);
  }

  /**
   * Constructs without the six injected dependencies. Callers using this directly must inject them
   * themselves.
   */
  public static UrlTemplateViewModel newUrlTemplateViewModel(Application application,
      DocumentRepository documentRepository, ServiceNowSdk session,
      OfflineModeController appDependencies, UrlHandler userSettings,
      Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
      Provider<AppProperties> appPropertiesAnalyticsProvider,
      ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
      Provider<EmptyStateCache> emptyStateCacheAnalyticsProvider) {
    // Hands the ten arguments to the UrlTemplateViewModel constructor in its own order; the three
    // Provider parameters are passed on unresolved.
    return new UrlTemplateViewModel(application, documentRepository, session, appDependencies, userSettings, analyticsTrackerProvider, appPropertiesAnalyticsProvider, chartReportRepository, favoritesRepository, emptyStateCacheAnalyticsProvider);
  }
}
