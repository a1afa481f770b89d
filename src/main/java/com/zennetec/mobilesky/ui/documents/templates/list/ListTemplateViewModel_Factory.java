/*
 * Builds ListTemplateViewModel instances for Dagger. It holds seventeen providers: the first
 * eleven feed the constructor and the last six feed member setters on
 * CabrilloUploadViewModelInjector. get() resolves the constructor providers, creates the view
 * model through newInstance and then runs the six setters in order. Analytics, properties and
 * empty-state cache go in as providers rather than resolved values. Two separate
 * OfflineModeController providers exist: one for the constructor and one for the injected session.
 */
package com.zennetec.mobilesky.ui.documents.templates.list;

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
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

import java.io.File;

public final class ListTemplateViewModel_Factory implements Factory<ListTemplateViewModel> {
  /**
   * Each get() on these providers happens inside get(), once per view model created.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<ServiceNowSdk> appStateProvider;

  /**
   * Supplies the OfflineModeController constructor argument, which the view model's constructor
   * reads to decide filter support.
   */
  private final Provider<OfflineModeController> prefsProvider;

  private final Provider<UrlHandler> userProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<AppProperties> propertiesProvider;

  private final Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider;

  /**
   * Last of the constructor providers; it is passed through unresolved.
   */
  private final Provider<EmptyStateCache> emptyStateRepositoryProvider;

  /**
   * From here on the providers serve member injection after construction rather than the
   * constructor.
   */
  private final Provider<FileDownloadHelper> fileDownloadHelperProvider;

  private final Provider<File> fileProvider;

  private final Provider<ActionDispatcher> actionDispatcherProvider;

  private final Provider<FileVault> fileVaultProvider;

  private final Provider<AttachmentUploader> attachmentUploaderProvider;

  /**
   * Distinct from prefsProvider, so the constructor's controller and the injected session each
   * come from their own get() call.
   */
  private final Provider<OfflineModeController> offlineModeControllerProvider;

  /**
   * Stores the providers without calling get(), so building the factory creates no dependencies.
   */
  public ListTemplateViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowSdk> appStateProvider,
      Provider<OfflineModeController> prefsProvider,
      Provider<UrlHandler> userProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider,
      Provider<EmptyStateCache> emptyStateRepositoryProvider,
      Provider<FileDownloadHelper> fileDownloadHelperProvider,
      Provider<File> fileProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<FileVault> fileVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
    this.prefsProvider = prefsProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.writeBackBodyBuilderProvider = writeBackBodyBuilderProvider;
    this.emptyStateRepositoryProvider = emptyStateRepositoryProvider;
    this.fileDownloadHelperProvider = fileDownloadHelperProvider;
    this.fileProvider = fileProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
  }

  /**
   * Every call creates a new view model. Construction comes first, so the constructor cannot see
   * the six injected values; they are set only after it returns. A get() that throws aborts the
   * call and no instance is returned.
   */
  @Override
  public ListTemplateViewModel get() {
    ListTemplateViewModel instance =
        newInstance(
            applicationProvider.get(),
            repositoryProvider.get(),
            appStateProvider.get(),
            prefsProvider.get(),
            userProvider.get(),
            analyticsProvider,
            chartReportRepositoryProvider.get(),
            favoritesRepositoryProvider.get(),
            propertiesProvider,
            writeBackBodyBuilderProvider.get(),
            emptyStateRepositoryProvider);
    // These setters run in a fixed order, each assigning one member on the new instance, with
    // injectSession last.
    CabrilloUploadViewModelInjector.injectRepository(instance, fileDownloadHelperProvider.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, fileProvider.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, actionDispatcherProvider.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, fileVaultProvider.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, attachmentUploaderProvider.get());
    CabrilloUploadViewModelInjector.injectSession(instance, offlineModeControllerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call, holding references to the given providers.
   */
  public static ListTemplateViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ServiceNowSdk> appStateProvider,
      Provider<OfflineModeController> prefsProvider,
      Provider<UrlHandler> userProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider,
      Provider<EmptyStateCache> emptyStateRepositoryProvider,
      Provider<FileDownloadHelper> fileDownloadHelperProvider,
      Provider<File> fileProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<FileVault> fileVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeController> offlineModeControllerProvider) {
    return new ListTemplateViewModel_Factory(
        applicationProvider,
        repositoryProvider,
        appStateProvider,
        prefsProvider,
        userProvider,
        analyticsProvider,
        chartReportRepositoryProvider,
        favoritesRepositoryProvider,
        propertiesProvider,
        writeBackBodyBuilderProvider,
        emptyStateRepositoryProvider,
        fileDownloadHelperProvider,
        fileProvider,
        actionDispatcherProvider,
        fileVaultProvider,
        attachmentUploaderProvider,
        offlineModeControllerProvider);
  }

  /**
   * Calls the constructor only; a view model built here without get() does not receive the six
   * member values set there.
   */
  public static ListTemplateViewModel newInstance(
      Application application,
      DocumentRepository documentRepository,
      ServiceNowSdk userSession,
      OfflineModeController offlineModeController,
      UrlHandler urlHandler,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      ChartReportRepository chartReportRepository,
      FavoritesRepository favoritesRepository,
      Provider<AppProperties> properties,
      WriteBackBodyBuilder writeBackBodyBuilder,
      Provider<EmptyStateCache> emptyStateRepositoryAnalyticsProvider) {
    return new ListTemplateViewModel(
        application,
        documentRepository,
        userSession,
        offlineModeController,
        urlHandler,
        analyticsProvider,
        chartReportRepository,
        favoritesRepository,
        properties,
        writeBackBodyBuilder,
        emptyStateRepositoryAnalyticsProvider);
  }
}
