/*
 * Dagger factory that builds a TemplateViewModel in two steps. First, the constructor receives the
 * application, document repository, SDK, offline-mode controller and URL handler. Then six more
 * dependencies are set on the new instance through CabrilloUploadViewModelInjector. Every get call
 * asks each of the eleven providers once and returns a new view model; no instance is cached. The
 * static create builds the factory from providers, and newInstance builds a view model from ready
 * values but skips the injection step.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentUploader;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModelInjector;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

import java.io.File;

public final class TemplateViewModelFactory implements Factory<TemplateViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<DocumentRepository> repositoryProvider;

    private final Provider<ServiceNowSdk> sdkProvider;

    /**
     * Feeds the OfflineModeController argument of the view model's constructor.
     */
    private final Provider<OfflineModeController> settingsProvider;

    private final Provider<UrlHandler> fileUtilsProvider;

    /**
     * Goes to injectRepository, separate from the DocumentRepository passed to the constructor.
     */
    private final Provider<FileDownloadHelper> documentCacheProvider;

    private final Provider<File> cacheDirProvider;

    /**
     * Its dispatcher is handed to injectTemplates.
     */
    private final Provider<ActionDispatcher> dispatcherProvider;

    private final Provider<FileVault> apiHelperProvider;

    private final Provider<AttachmentUploader> actionHelperProvider;

    /**
     * A second OfflineModeController provider, used only for injectSession, while settingsProvider
     * goes to the constructor.
     */
    private final Provider<OfflineModeController> secondarySettingsProvider;

    /**
     * Only stores the providers; nothing is resolved until get runs.
     */
    public TemplateViewModelFactory(Provider<Application> applicationProvider,
                                    Provider<DocumentRepository> repositoryProvider,
                                    Provider<ServiceNowSdk> sdkProvider,
                                    Provider<OfflineModeController> settingsProvider,
                                    Provider<UrlHandler> fileUtilsProvider,
                                    Provider<FileDownloadHelper> documentCacheProvider,
                                    Provider<File> cacheDirProvider,
                                    Provider<ActionDispatcher> dispatcherProvider,
                                    Provider<FileVault> apiHelperProvider,

                                    Provider<AttachmentUploader> actionHelperProvider,

                                    Provider<OfflineModeController> secondarySettingsProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.sdkProvider = sdkProvider;
        this.settingsProvider = settingsProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.apiHelperProvider = apiHelperProvider;

        this.actionHelperProvider = actionHelperProvider;
        this.secondarySettingsProvider = secondarySettingsProvider;
    }

    @Override
    public TemplateViewModel get() {
        // Construction comes first because each injector needs the instance. The injections then
        // run in a fixed order, each resolving its provider at that moment.
        TemplateViewModel instance = newInstance(
                applicationProvider.get(),
                repositoryProvider.get(),
                sdkProvider.get(),
                settingsProvider.get(),
                fileUtilsProvider.get());
        // The FileDownloadHelper, cache directory, dispatcher, FileVault, uploader and second
        // controller are set after construction, so they are not yet in place while the
        // constructor runs.
        CabrilloUploadViewModelInjector.injectRepository(instance, documentCacheProvider.get());

        CabrilloUploadViewModelInjector.injectCacheFile(instance, cacheDirProvider.get());

        CabrilloUploadViewModelInjector.injectTemplates(instance, dispatcherProvider.get());

        CabrilloUploadViewModelInjector.injectUtils(instance, apiHelperProvider.get());

        CabrilloUploadViewModelInjector.injectUploader(instance, actionHelperProvider.get());

        CabrilloUploadViewModelInjector.injectSession(instance, secondarySettingsProvider.get());

        return instance;
    }

    /**
     * Arguments go straight through to the constructor in the same order, so two providers of the
     * same type must be passed in the right slots.
     */
    public static TemplateViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<DocumentRepository> repositoryProvider,
            Provider<ServiceNowSdk> sdkProvider,
            Provider<OfflineModeController> settingsProvider,
            Provider<UrlHandler> fileUtilsProvider,
            Provider<FileDownloadHelper> documentCacheProvider,

            Provider<File> cacheDirProvider,

            Provider<ActionDispatcher> dispatcherProvider,

            Provider<FileVault> apiHelperProvider,

            Provider<AttachmentUploader> actionHelperProvider,

            Provider<OfflineModeController> secondarySettingsProvider
    ) {
        return new TemplateViewModelFactory(
                applicationProvider,
                repositoryProvider,
                sdkProvider,
                settingsProvider,
                fileUtilsProvider,
                documentCacheProvider,

                cacheDirProvider,

                dispatcherProvider,

                apiHelperProvider,

                actionHelperProvider,

                secondarySettingsProvider);
    }

    /**
     * Calls only the constructor. A view model made here has none of the six injected dependencies
     * that get sets, so a caller must inject them itself.
     */
    public static TemplateViewModel newInstance(Application application,
                                                       DocumentRepository repository,
                                                       ServiceNowSdk sdk,
                                                       OfflineModeController preferences,
                                                       UrlHandler utils) {
        return new TemplateViewModel(application, repository, sdk, preferences, utils);
    }
}
