package com.zennetec.mobilesky.ui.cabrillo;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.FileDownloadHelper;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.sdk.utils.FileVault;

import java.io.File;

/**
 * Sets CabrilloUploadViewModel fields after construction. CabrilloDocumentViewModel_Factory.get
 * calls all six.
 */
public final class CabrilloUploadViewModelInjector implements MembersInjector<CabrilloUploadViewModel> {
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

    /**
     * Sets utilities, which secureAttachment, resolveFile and uploadFile all use.
     */
    public static void injectUtils(CabrilloUploadViewModel instance, FileVault utils) {
        instance.utilities = utils;
    }

    /**
     * Sets connectivity. secureAttachment reads it when an upload completes, so it must be set
     * before then.
     */
    public static void injectSession(CabrilloUploadViewModel instance, OfflineModeController offlineModeController) {
        instance.connectivity = offlineModeController;
    }
}
