/*
 * Builds CalendarTemplateViewModel instances for Dagger from eighteen providers. get() first calls
 * newInstance with eleven constructor arguments: eight are resolved from their providers, and
 * three (analytics, properties and the empty-state cache) are passed as providers. It then sets
 * six more values through CabrilloUploadViewModelInjector and finally the performance tracker
 * through CalendarTemplateViewModelMembersInjector. Each get() call resolves the providers again
 * and returns a new view model.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarTemplateViewModelFactory implements Factory<CalendarTemplateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<ServiceNowSdk> sessionProvider;

  // One of two OfflineModeController providers: this one goes to the view-model constructor, while
  // appStateProvider goes to injectSession.
  private final Provider<OfflineModeController> preferencesProvider;

  private final Provider<ChartReportRepository> userProvider;

  private final Provider<FavoritesRepository> settingsProvider;

  private final Provider<UrlHandler> sessionStoreProvider;

  // Handed to the view model as a provider, so the tracker is resolved only when the view model
  // asks for it.
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<AppProperties> propertiesProvider;

  private final Provider<WriteBackBodyBuilder> networkProvider;

  private final Provider<EmptyStateCache> templateRepositoryProvider;

  private final Provider<FileDownloadHelper> featureFlagsProvider;

  // Supplies the File passed to injectCacheFile after construction.
  private final Provider<File> cacheDirProvider;

  private final Provider<ActionDispatcher> menuProvider;

  private final Provider<FileVault> clockProvider;

  private final Provider<AttachmentUploader> navigatorProvider;

  // The second OfflineModeController provider, used only for injectSession in get().
  private final Provider<OfflineModeController> appStateProvider;

  private final Provider<PerformanceTraceRecorder> trackerProvider;

  // Only stores the providers; nothing is resolved until get() is called.
  public CalendarTemplateViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowSdk> sessionProvider,
      Provider<OfflineModeController> preferencesProvider,
      Provider<ChartReportRepository> userProvider,
      Provider<FavoritesRepository> settingsProvider,
      Provider<UrlHandler> sessionStoreProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<WriteBackBodyBuilder> networkProvider,
      Provider<EmptyStateCache> templateRepositoryProvider,
      Provider<FileDownloadHelper> featureFlagsProvider,
      Provider<File> cacheDirProvider,
      Provider<ActionDispatcher> menuProvider,
      Provider<FileVault> clockProvider,
      Provider<AttachmentUploader> navigatorProvider,
      Provider<OfflineModeController> appStateProvider,
      Provider<PerformanceTraceRecorder> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.networkProvider = networkProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.menuProvider = menuProvider;
    this.clockProvider = clockProvider;
    this.navigatorProvider = navigatorProvider;
    this.appStateProvider = appStateProvider;
    this.trackerProvider = trackerProvider;
  }

  // Arguments must stay in the same order as the constructor's. Two parameters share the
  // OfflineModeController type, so swapping them would still compile but would send each value to
  // the wrong place.
  public static CalendarTemplateViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowSdk> sessionProvider,
      Provider<OfflineModeController> preferencesProvider,
      Provider<ChartReportRepository> userProvider,
      Provider<FavoritesRepository> settingsProvider,
      Provider<UrlHandler> sessionStoreProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<WriteBackBodyBuilder> networkProvider,
      Provider<EmptyStateCache> templateRepositoryProvider,
      Provider<FileDownloadHelper> featureFlagsProvider,
      Provider<File> cacheDirProvider,
      Provider<ActionDispatcher> menuProvider,
      Provider<FileVault> clockProvider,
      Provider<AttachmentUploader> navigatorProvider,
      Provider<OfflineModeController> appStateProvider,
      Provider<PerformanceTraceRecorder> trackerProvider) {
    return new CalendarTemplateViewModelFactory(applicationProvider, repositoryProvider, sessionProvider, preferencesProvider, userProvider, settingsProvider, sessionStoreProvider, analyticsProvider, propertiesProvider, networkProvider, templateRepositoryProvider, featureFlagsProvider, cacheDirProvider, menuProvider, clockProvider, navigatorProvider, appStateProvider, trackerProvider);
  }

  // Calls the package-private constructor directly and performs no member injection, so a view
  // model built only this way has a null tracker and none of the six values set in get().
  public static CalendarTemplateViewModel newInstance(Application application,
      DocumentRepository documentRepository, ServiceNowSdk serviceNowSdk,
      OfflineModeController offlineModeController, ChartReportRepository chartReportRepository,
      FavoritesRepository favoritesManager, UrlHandler urlHandler,
      Provider<AppseeAnalyticsTracker> analyticsTracker,
      Provider<AppProperties> appProperties, WriteBackBodyBuilder writeBackDao,
      Provider<EmptyStateCache> emptyStateCache) {
    return new CalendarTemplateViewModel(application, documentRepository, serviceNowSdk, offlineModeController, chartReportRepository, favoritesManager, urlHandler, analyticsTracker, appProperties, writeBackDao, emptyStateCache);
  }

  @Override
  public CalendarTemplateViewModel get() {
    // Arguments follow the view-model constructor's parameter order, which differs from the order
    // of this factory's fields at the analytics, properties and cache positions, where providers
    // are passed instead of values.
    CalendarTemplateViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), sessionProvider.get(), preferencesProvider.get(), userProvider.get(), settingsProvider.get(), sessionStoreProvider.get(), analyticsProvider, propertiesProvider, networkProvider.get(), templateRepositoryProvider);
    // These values are set only after the constructor has returned, so anything the constructor
    // runs, such as the templateLiveData wiring, cannot rely on them.
    CabrilloUploadViewModelInjector.injectRepository(instance, featureFlagsProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, cacheDirProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, menuProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, clockProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, navigatorProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, appStateProvider.get());
    // The tracker is set last, through the same static setter that
    // CalendarTemplateViewModelMembersInjector uses.
    CalendarTemplateViewModelMembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
