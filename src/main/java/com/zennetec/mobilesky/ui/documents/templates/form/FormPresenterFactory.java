/*
 * Dagger factory that builds a FormTemplateViewModel in two stages: the constructor receives
 * twelve dependencies, and six more are then set through CabrilloUploadViewModelInjector. Most
 * providers are resolved on each get call, but analytics, properties and linkRepository are handed
 * over as providers so the view model resolves them itself. Field names do not describe the held
 * types, so follow each field's type and its position in the argument lists when changing wiring.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentUploader;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModelInjector;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.events.UiRulesProcessor;

import javax.inject.Provider;

import java.io.File;

public final class FormPresenterFactory implements Factory<FormTemplateViewModel> {
  private final Provider<Application> application;

  private final Provider<DocumentRepository> repository;

  private final Provider<ServiceNowSdk> session;

  private final Provider<OfflineModeController> featureFlags;

  private final Provider<UrlHandler> connectivity;

  private final Provider<AppseeAnalyticsTracker> analytics;

  private final Provider<AppProperties> properties;

  private final Provider<ChartReportRepository> templateRepository;

  private final Provider<FavoritesRepository> formRepository;

  private final Provider<WriteBackBodyBuilder> schemaProvider;

  private final Provider<EmptyStateCache> linkRepository;

  private final Provider<UiRulesProcessor> cacheStore;

  private final Provider<FileDownloadHelper> offlineQueue;

  private final Provider<File> cacheDir;

  private final Provider<ActionDispatcher> templateFactory;

  private final Provider<FileVault> clock;

  private final Provider<AttachmentUploader> navigator;

  /**
   * Second provider of OfflineModeController, used for injectSession while featureFlags goes to
   * the constructor; whether the two yield the same instance depends on their bindings.
   */
  private final Provider<OfflineModeController> appConfig;

  public FormPresenterFactory(Provider<Application> application,
      Provider<DocumentRepository> repository,
      Provider<ServiceNowSdk> session,
      Provider<OfflineModeController> featureFlags,
      Provider<UrlHandler> connectivity,
      Provider<AppseeAnalyticsTracker> analytics,
      Provider<AppProperties> properties,
      Provider<ChartReportRepository> templateRepository,
      Provider<FavoritesRepository> formRepository,
      Provider<WriteBackBodyBuilder> schemaProvider,
      Provider<EmptyStateCache> linkRepository,
      Provider<UiRulesProcessor> cacheStore,
      Provider<FileDownloadHelper> offlineQueue, Provider<File> cacheDir,
      Provider<ActionDispatcher> templateFactory, Provider<FileVault> clock,
      Provider<AttachmentUploader> navigator,
      Provider<OfflineModeController> appConfig) {
    this.application = application;
    this.repository = repository;
    this.session = session;
    this.featureFlags = featureFlags;
    this.connectivity = connectivity;
    this.analytics = analytics;
    this.properties = properties;
    this.templateRepository = templateRepository;
    this.formRepository = formRepository;
    this.schemaProvider = schemaProvider;
    this.linkRepository = linkRepository;
    this.cacheStore = cacheStore;
    this.offlineQueue = offlineQueue;
    this.cacheDir = cacheDir;
    this.templateFactory = templateFactory;
    this.clock = clock;
    this.navigator = navigator;
    this.appConfig = appConfig;
  }

  @Override
  public FormTemplateViewModel get() {
    // Each call resolves fresh values from the providers, so an unscoped binding gives new
    // instances per view model.
    FormTemplateViewModel instance = provideInstance(application.get(), repository.get(), session.get(), featureFlags.get(), connectivity.get(), analytics, properties, templateRepository.get(), formRepository.get(), schemaProvider.get(), linkRepository, cacheStore.get());
    // The member values are set after construction, so the view model's constructor cannot rely on
    // them.
    CabrilloUploadViewModelInjector.injectRepository(instance, offlineQueue.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, cacheDir.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templateFactory.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, clock.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, navigator.get());
    CabrilloUploadViewModelInjector.injectSession(instance, appConfig.get());
    return instance;
  }

  /**
   * Static creation entry point; the providers are stored, not resolved, until get is called.
   */
  public static FormPresenterFactory create(Provider<Application> application,
      Provider<DocumentRepository> repository,
      Provider<ServiceNowSdk> session,
      Provider<OfflineModeController> featureFlags,
      Provider<UrlHandler> connectivity,
      Provider<AppseeAnalyticsTracker> analytics,
      Provider<AppProperties> properties,
      Provider<ChartReportRepository> templateRepository,
      Provider<FavoritesRepository> formRepository,
      Provider<WriteBackBodyBuilder> schemaProvider,
      Provider<EmptyStateCache> linkRepository,
      Provider<UiRulesProcessor> cacheStore,
      Provider<FileDownloadHelper> offlineQueue, Provider<File> cacheDir,
      Provider<ActionDispatcher> templateFactory, Provider<FileVault> clock,
      Provider<AttachmentUploader> navigator,
      Provider<OfflineModeController> appConfig) {
    return new FormPresenterFactory(application, repository, session, featureFlags, connectivity, analytics, properties, templateRepository, formRepository, schemaProvider, linkRepository, cacheStore, offlineQueue, cacheDir, templateFactory, clock, navigator, appConfig);
  }

  /**
   * Runs the constructor only; a view model obtained here lacks the six members that get injects
   * afterwards.
   */
  public static FormTemplateViewModel provideInstance(Application application,
      DocumentRepository repository, ServiceNowSdk session, OfflineModeController featureFlags,
      UrlHandler connectivity, Provider<AppseeAnalyticsTracker> analytics,
      Provider<AppProperties> properties, ChartReportRepository templateRepository,
      FavoritesRepository formRepository, WriteBackBodyBuilder schemaProvider,
      Provider<EmptyStateCache> linkRepository, UiRulesProcessor cacheStore) {
    // Argument order mirrors the view model's constructor; the three Provider-typed arguments are
    // passed through unresolved.
    return new FormTemplateViewModel(application, repository, session, featureFlags, connectivity, analytics, properties, templateRepository, formRepository, schemaProvider, linkRepository, cacheStore);
  }
}
