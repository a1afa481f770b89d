/*
 * Dagger factory that builds an OfflineScriptEvaluator from a document DAO and a shared-script
 * downloader. create wraps the two providers and newInstance takes resolved values. get resolves
 * both providers at call time and returns a new evaluator on each call.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.scripts.SharedScriptDownloader;

import javax.inject.Provider;

public final class OfflineScriptEvaluatorFactory implements Factory<OfflineScriptEvaluator> {
    private final Provider<OfflineDocumentDao> documentDaoProvider;
    private final Provider<SharedScriptDownloader> scriptDownloaderProvider;

    public OfflineScriptEvaluatorFactory(Provider<OfflineDocumentDao> documentDaoProvider, Provider<SharedScriptDownloader> scriptDownloaderProvider) {
        this.documentDaoProvider = documentDaoProvider;
        this.scriptDownloaderProvider = scriptDownloaderProvider;
    }

    public static OfflineScriptEvaluatorFactory create(Provider<OfflineDocumentDao> documentDaoProvider, Provider<SharedScriptDownloader> scriptDownloaderProvider) {
        return new OfflineScriptEvaluatorFactory(documentDaoProvider, scriptDownloaderProvider);
    }

    /**
     * Parameter order matches the OfflineScriptEvaluator constructor: the DAO first, then the
     * downloader.
     */
    public static OfflineScriptEvaluator newInstance(OfflineDocumentDao documentDao, SharedScriptDownloader scriptDownloader) {
        return new OfflineScriptEvaluator(documentDao, scriptDownloader);
    }

    @Override
    public OfflineScriptEvaluator get() {
        // Both dependencies are fetched from their providers again on every call.
        return newInstance(this.documentDaoProvider.get(), this.scriptDownloaderProvider.get());
    }
}
