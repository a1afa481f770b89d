/*
 * MembersInjector that fills CabrilloUploadViewModel's six dependency fields from providers.
 * injectMembers opens each provider once per call and hands the value to a static setter.
 * CabrilloDocumentViewModel_Factory also calls these setters after it builds its view model, so
 * the subclass gets the same fields without using an instance of this injector.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.sdk.utils.FileVault;

import java.io.File;
import javax.inject.Provider;

public final class CabrilloUploadViewModelInjector implements MembersInjector<CabrilloUploadViewModel> {
    /**
     * Supplies the FileDownloadHelper stored as repository, which uploadFile uses.
     */
    private final Provider<FileDownloadHelper> repositoryProvider;

    private final Provider<AttachmentUploader> uploaderProvider;

    /**
     * Supplies the directory used as cacheFile for downloads and copied streams.
     */
    private final Provider<File> cacheFileProvider;

    private final Provider<ActionDispatcher> templatesProvider;

    /**
     * Supplies the FileVault stored as utilities.
     */
    private final Provider<FileVault> utilsProvider;

    /**
     * Supplies the OfflineModeController that injectSession stores as connectivity.
     */
    private final Provider<OfflineModeController> sessionProvider;

    public CabrilloUploadViewModelInjector(Provider<FileDownloadHelper> repositoryProvider, Provider<AttachmentUploader> uploaderProvider, Provider<File> cacheFileProvider, Provider<ActionDispatcher> templatesProvider, Provider<FileVault> utilsProvider, Provider<OfflineModeController> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.uploaderProvider = uploaderProvider;
        this.cacheFileProvider = cacheFileProvider;
        this.templatesProvider = templatesProvider;
        this.utilsProvider = utilsProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Forwards to the constructor; no provider is opened until injectMembers runs.
     */
    public static MembersInjector<CabrilloUploadViewModel> create(Provider<FileDownloadHelper> repositoryProvider, Provider<AttachmentUploader> uploaderProvider, Provider<File> cacheFileProvider, Provider<ActionDispatcher> templatesProvider, Provider<FileVault> utilsProvider, Provider<OfflineModeController> sessionProvider) {
        return new CabrilloUploadViewModelInjector(repositoryProvider, uploaderProvider, cacheFileProvider, templatesProvider, utilsProvider, sessionProvider);
    }

    @Override
    public void injectMembers(CabrilloUploadViewModel instance) {
        // The order differs from the factory's, but each setter writes a separate field, so the
        // order does not matter.
        injectRepository(instance, repositoryProvider.get());
        injectUploader(instance, uploaderProvider.get());
        injectCacheFile(instance, cacheFileProvider.get());
        injectTemplates(instance, templatesProvider.get());
        injectUtils(instance, utilsProvider.get());
        injectSession(instance, sessionProvider.get());
    }

    /**
     * The setters write package-visible fields directly, so the target fields must not become
     * private.
     */
    public static void injectRepository(CabrilloUploadViewModel instance, FileDownloadHelper fileDownloadHelper) {
        instance.repository = fileDownloadHelper;
    }

    public static void injectUploader(CabrilloUploadViewModel instance, AttachmentUploader attachmentUploader) {
        instance.uploader = attachmentUploader;
    }

    public static void injectCacheFile(CabrilloUploadViewModel instance, File cacheFile) {
        instance.cacheFile = cacheFile;
    }

    public static void injectTemplates(CabrilloUploadViewModel instance, ActionDispatcher dispatcher) {
        instance.templates = dispatcher;
    }

    public static void injectUtils(CabrilloUploadViewModel instance, FileVault utils) {
        instance.utilities = utils;
    }

    public static void injectSession(CabrilloUploadViewModel instance, OfflineModeController offlineModeController) {
        instance.connectivity = offlineModeController;
    }
}
