/*
 * Factory that builds CabrilloDocumentViewModel from eighteen providers and then fills the upload
 * fields it inherits through CabrilloUploadViewModelInjector. get() calls newInstance with twelve
 * arguments. It opens most providers once but passes the analytics, properties and empty-state
 * providers on unopened, because the constructor takes those as Provider types. The other six
 * providers feed the field injections that follow construction. As a result, a view model from
 * get() has its download repository, cache directory, dispatcher, file vault, uploader and offline
 * controller set before it is returned.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

import java.io.File;

public final class CabrilloDocumentViewModel_Factory implements Factory<CabrilloDocumentViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<DocumentRepository> repositoryProvider;

    private final Provider<ServiceNowSdk> sdkProvider;

    /**
     * Supplies the OfflineModeController passed to the constructor; profileProvider supplies a
     * separate one for the inherited connectivity field.
     */
    private final Provider<OfflineModeController> sessionProvider;

    private final Provider<UrlHandler> utilsProvider;

    private final Provider<AppseeAnalyticsTracker> analyticsProvider;

    private final Provider<AppProperties> propertiesProvider;

    /**
     * Field names do not follow their types: requestorProvider yields the ChartReportRepository,
     * documentsProvider the FavoritesRepository, parserProvider the WriteBackBodyBuilder,
     * repositoryBProvider the EmptyStateCache and clientProvider the UiRulesProcessor.
     */
    private final Provider<ChartReportRepository> requestorProvider;

    private final Provider<FavoritesRepository> documentsProvider;

    private final Provider<WriteBackBodyBuilder> parserProvider;

    private final Provider<EmptyStateCache> repositoryBProvider;

    private final Provider<UiRulesProcessor> clientProvider;

    /**
     * Only get() uses this provider and the five after it, for injection after construction:
     * tempRepositoryProvider goes to repository, fileProvider to cacheFile, templatesProvider to
     * templates, dateUtilsProvider to utilities, factoryProvider to uploader and profileProvider
     * to connectivity.
     */
    private final Provider<FileDownloadHelper> tempRepositoryProvider;

    private final Provider<File> fileProvider;

    private final Provider<ActionDispatcher> templatesProvider;

    private final Provider<FileVault> dateUtilsProvider;

    private final Provider<AttachmentUploader> factoryProvider;

    private final Provider<OfflineModeController> profileProvider;

    public CabrilloDocumentViewModel_Factory(Provider<Application> applicationProvider, Provider<DocumentRepository> repositoryProvider, Provider<ServiceNowSdk> sdkProvider, Provider<OfflineModeController> sessionProvider, Provider<UrlHandler> utilsProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<AppProperties> propertiesProvider, Provider<ChartReportRepository> requestorProvider, Provider<FavoritesRepository> documentsProvider, Provider<WriteBackBodyBuilder> parserProvider, Provider<EmptyStateCache> repositoryBProvider, Provider<UiRulesProcessor> clientProvider, Provider<FileDownloadHelper> tempRepositoryProvider, Provider<File> fileProvider, Provider<ActionDispatcher> templatesProvider, Provider<FileVault> dateUtilsProvider, Provider<AttachmentUploader> factoryProvider, Provider<OfflineModeController> profileProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.sdkProvider = sdkProvider;
        this.sessionProvider = sessionProvider;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.propertiesProvider = propertiesProvider;
        this.requestorProvider = requestorProvider;
        this.documentsProvider = documentsProvider;
        this.parserProvider = parserProvider;
        this.repositoryBProvider = repositoryBProvider;
        this.clientProvider = clientProvider;
        this.tempRepositoryProvider = tempRepositoryProvider;
        this.fileProvider = fileProvider;
        this.templatesProvider = templatesProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.factoryProvider = factoryProvider;
        this.profileProvider = profileProvider;
    }

    /**
     * Static entry point that only forwards to the constructor; no provider is opened until get()
     * runs.
     */
    public static CabrilloDocumentViewModel_Factory create(Provider<Application> applicationProvider, Provider<DocumentRepository> repositoryProvider, Provider<ServiceNowSdk> sdkProvider, Provider<OfflineModeController> sessionProvider, Provider<UrlHandler> utilsProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<AppProperties> propertiesProvider, Provider<ChartReportRepository> requestorProvider, Provider<FavoritesRepository> documentsProvider, Provider<WriteBackBodyBuilder> parserProvider, Provider<EmptyStateCache> repositoryBProvider, Provider<UiRulesProcessor> clientProvider, Provider<FileDownloadHelper> tempRepositoryProvider, Provider<File> fileProvider, Provider<ActionDispatcher> templatesProvider, Provider<FileVault> dateUtilsProvider, Provider<AttachmentUploader> factoryProvider, Provider<OfflineModeController> profileProvider) {
        return new CabrilloDocumentViewModel_Factory(applicationProvider, repositoryProvider, sdkProvider, sessionProvider, utilsProvider, analyticsProvider, propertiesProvider, requestorProvider, documentsProvider, parserProvider, repositoryBProvider, clientProvider, tempRepositoryProvider, fileProvider, templatesProvider, dateUtilsProvider, factoryProvider, profileProvider);
    }

    /**
     * Builds the view model without field injection, so on an instance made here the inherited
     * upload fields stay null until someone sets them.
     */
    public static CabrilloDocumentViewModel newInstance(Application application, DocumentRepository repository, ServiceNowSdk sdk, OfflineModeController offlineModeController, UrlHandler urlHandler, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<AppProperties> appProperties, ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository, WriteBackBodyBuilder writeBackBodyBuilder, Provider<EmptyStateCache> emptyStateCacheAnalyticsProvider, UiRulesProcessor uiRulesProcessor) {
        return new CabrilloDocumentViewModel(application, repository, sdk, offlineModeController, urlHandler, analyticsProvider, appProperties, chartReportRepository, favoritesRepository, writeBackBodyBuilder, emptyStateCacheAnalyticsProvider, uiRulesProcessor);
    }

    @Override
    public CabrilloDocumentViewModel get() {
        // Each call opens the value providers again, so whether two view models share a repository
        // or SDK depends on how those providers are scoped.
        CabrilloDocumentViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), sdkProvider.get(), sessionProvider.get(), utilsProvider.get(), analyticsProvider, propertiesProvider, requestorProvider.get(), documentsProvider.get(), parserProvider.get(), repositoryBProvider, clientProvider.get());
        // Injection runs after construction, so constructor code, including the parents'
        // constructors, would see these fields as null; they are valid only from here on.
        CabrilloUploadViewModelInjector.injectRepository(instance, tempRepositoryProvider.get());
        CabrilloUploadViewModelInjector.injectCacheFile(instance, fileProvider.get());
        CabrilloUploadViewModelInjector.injectTemplates(instance, templatesProvider.get());
        CabrilloUploadViewModelInjector.injectUtils(instance, dateUtilsProvider.get());
        CabrilloUploadViewModelInjector.injectUploader(instance, factoryProvider.get());
        CabrilloUploadViewModelInjector.injectSession(instance, profileProvider.get());
        // Only after all six setters have run is the instance ready for uploads, downloads and the
        // vault import.
        return instance;
    }
}
