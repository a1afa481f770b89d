package com.zennetec.mobilesky.ui.documents.templates.form;

import android.app.Application;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesManager;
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

import f.a.a;

import java.io.File;

/**
 * Builds a new FormTemplateViewModel on every get(), from providers supplied at construction. The
 * field names do not describe their types, so go by the declared type parameter.
 */
public final class FormPresenterFactory implements e_2<FormTemplateViewModel> {
  private final a<Application> application;

  private final a<DocumentRepository> repository;

  private final a<ServiceNowSdk> session;

  private final a<OfflineModeController> featureFlags;

  private final a<UrlHandler> connectivity;

  private final a<AppseeAnalyticsTracker> analytics;

  private final a<AppProperties> properties;

  private final a<ChartReportRepository> templateRepository;

  private final a<FavoritesManager> formRepository;

  private final a<WriteBackBodyBuilder> schemaProvider;

  private final a<EmptyStateCache> linkRepository;

  private final a<UiRulesProcessor> cacheStore;

  private final a<FileDownloadHelper> offlineQueue;

  private final a<File> cacheDir;

  private final a<ActionDispatcher> templateFactory;

  private final a<FileVault> clock;

  private final a<AttachmentUploader> navigator;

  private final a<OfflineModeController> appConfig;

  /**
   * featureFlags and appConfig are both OfflineModeController providers. Swapping them still
   * compiles, so keep the order matching create().
   */
  public FormPresenterFactory(a<Application> application,
      a<DocumentRepository> repository,
      a<ServiceNowSdk> session,
      a<OfflineModeController> featureFlags,
      a<UrlHandler> connectivity,
      a<AppseeAnalyticsTracker> analytics,
      a<AppProperties> properties,
      a<ChartReportRepository> templateRepository,
      a<FavoritesManager> formRepository,
      a<WriteBackBodyBuilder> schemaProvider,
      a<EmptyStateCache> linkRepository,
      a<UiRulesProcessor> cacheStore,
      a<FileDownloadHelper> offlineQueue, a<File> cacheDir,
      a<ActionDispatcher> templateFactory, a<FileVault> clock,
      a<AttachmentUploader> navigator,
      a<OfflineModeController> appConfig) {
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
    // analytics, properties and linkRepository are passed as providers, so the view model resolves
    // them itself. The others are resolved here, once per call. The arguments follow
    // provideInstance's parameter order.
    FormTemplateViewModel instance = provideInstance(application.get(), repository.get(), session.get(), featureFlags.get(), connectivity.get(), analytics, properties, templateRepository.get(), formRepository.get(), schemaProvider.get(), linkRepository, cacheStore.get());
    // These members are set after construction, so they are not yet set while the constructor
    // runs.
    CabrilloUploadViewModelInjector.injectRepository(instance, offlineQueue.get());
    CabrilloUploadViewModelInjector.injectCacheFile(instance, cacheDir.get());
    CabrilloUploadViewModelInjector.injectTemplates(instance, templateFactory.get());
    CabrilloUploadViewModelInjector.injectUtils(instance, clock.get());
    CabrilloUploadViewModelInjector.injectUploader(instance, navigator.get());
    CabrilloUploadViewModelInjector.injectSession(instance, appConfig.get());
    return instance;
  }

  /**
   * Takes the same parameters, in the same order, as the constructor.
   */
  public static FormPresenterFactory create(a<Application> application,
      a<DocumentRepository> repository,
      a<ServiceNowSdk> session,
      a<OfflineModeController> featureFlags,
      a<UrlHandler> connectivity,
      a<AppseeAnalyticsTracker> analytics,
      a<AppProperties> properties,
      a<ChartReportRepository> templateRepository,
      a<FavoritesManager> formRepository,
      a<WriteBackBodyBuilder> schemaProvider,
      a<EmptyStateCache> linkRepository,
      a<UiRulesProcessor> cacheStore,
      a<FileDownloadHelper> offlineQueue, a<File> cacheDir,
      a<ActionDispatcher> templateFactory, a<FileVault> clock,
      a<AttachmentUploader> navigator,
      a<OfflineModeController> appConfig) {
    return new FormPresenterFactory(application, repository, session, featureFlags, connectivity, analytics, properties, templateRepository, formRepository, schemaProvider, linkRepository, cacheStore, offlineQueue, cacheDir, templateFactory, clock, navigator, appConfig);
  }

  /**
   * Constructs the view model only. The members that get() injects afterwards stay unset here.
   */
  public static FormTemplateViewModel provideInstance(Application application,
      DocumentRepository repository, ServiceNowSdk session, OfflineModeController featureFlags,
      UrlHandler connectivity, a<AppseeAnalyticsTracker> analytics,
      a<AppProperties> properties, ChartReportRepository templateRepository,
      FavoritesManager formRepository, WriteBackBodyBuilder schemaProvider,
      a<EmptyStateCache> linkRepository, UiRulesProcessor cacheStore) {
    return new FormTemplateViewModel(application, repository, session, featureFlags, connectivity, analytics, properties, templateRepository, formRepository, schemaProvider, linkRepository, cacheStore);
  }
}
