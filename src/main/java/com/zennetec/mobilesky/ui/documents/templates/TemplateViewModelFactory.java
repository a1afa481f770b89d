package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Application;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.cabrillo.AttachmentUploader;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloUploadViewModelInjector;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.FileVault;

import f.a.a;

import java.io.File;

/**
 * Builds a TemplateViewModel in two phases: constructor arguments first, then the
 * CabrilloUploadViewModel fields set through the injector. Every get pulls fresh values from each
 * provider.
 */
public final class TemplateViewModelFactory implements e_2<TemplateViewModel> {
    private final a<Application> applicationProvider;

    private final a<DocumentRepository> repositoryProvider;

    private final a<ServiceNowSdk> sdkProvider;

    /**
     * Goes to the constructor. secondarySettingsProvider feeds injectSession separately, and the
     * two may yield different instances.
     */
    private final a<OfflineModeController> settingsProvider;

    /**
     * Despite its name this supplies the UrlHandler constructor argument.
     */
    private final a<UrlHandler> fileUtilsProvider;

    /**
     * Supplies a FileDownloadHelper for injectRepository. This is separate from the
     * DocumentRepository passed to the constructor.
     */
    private final a<FileDownloadHelper> documentCacheProvider;

    private final a<File> cacheDirProvider;

    private final a<ActionDispatcher> dispatcherProvider;

    /**
     * Supplies the FileVault that injectUtils sets.
     */
    private final a<FileVault> apiHelperProvider;

    private final a<AttachmentUploader> actionHelperProvider;

    private final a<OfflineModeController> secondarySettingsProvider;

    public TemplateViewModelFactory(a<Application> applicationProvider,
                                    a<DocumentRepository> repositoryProvider,
                                    a<ServiceNowSdk> sdkProvider,
                                    a<OfflineModeController> settingsProvider,
                                    a<UrlHandler> fileUtilsProvider,
                                    a<FileDownloadHelper> documentCacheProvider,
                                    a<File> cacheDirProvider,
                                    a<ActionDispatcher> dispatcherProvider,
                                    a<FileVault> apiHelperProvider,

                                    a<AttachmentUploader> actionHelperProvider,

                                    a<OfflineModeController> secondarySettingsProvider) {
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

    /**
     * Injection runs only after construction returns. The constructor and anything it calls must
     * therefore not rely on injected fields.
     */
    @Override
    public TemplateViewModel get() {
        TemplateViewModel instance = newInstance(
                applicationProvider.get(),
                repositoryProvider.get(),
                sdkProvider.get(),
                settingsProvider.get(),
                fileUtilsProvider.get());
        CabrilloUploadViewModelInjector.injectRepository(instance, documentCacheProvider.get());

        CabrilloUploadViewModelInjector.injectCacheFile(instance, cacheDirProvider.get());

        CabrilloUploadViewModelInjector.injectTemplates(instance, dispatcherProvider.get());

        CabrilloUploadViewModelInjector.injectUtils(instance, apiHelperProvider.get());

        CabrilloUploadViewModelInjector.injectUploader(instance, actionHelperProvider.get());

        CabrilloUploadViewModelInjector.injectSession(instance, secondarySettingsProvider.get());

        return instance;
    }

    /**
     * Only wraps the providers. Nothing is resolved until get is called.
     */
    public static TemplateViewModelFactory create(
            a<Application> applicationProvider,
            a<DocumentRepository> repositoryProvider,
            a<ServiceNowSdk> sdkProvider,
            a<OfflineModeController> settingsProvider,
            a<UrlHandler> fileUtilsProvider,
            a<FileDownloadHelper> documentCacheProvider,

            a<File> cacheDirProvider,

            a<ActionDispatcher> dispatcherProvider,

            a<FileVault> apiHelperProvider,

            a<AttachmentUploader> actionHelperProvider,

            a<OfflineModeController> secondarySettingsProvider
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
     * Skips injection. Callers using this directly must set the CabrilloUploadViewModel fields
     * themselves.
     */
    public static TemplateViewModel newInstance(Application application,
                                                       DocumentRepository repository,
                                                       ServiceNowSdk sdk,
                                                       OfflineModeController preferences,
                                                       UrlHandler utils) {
        return new TemplateViewModel(application, repository, sdk, preferences, utils);
    }
}
