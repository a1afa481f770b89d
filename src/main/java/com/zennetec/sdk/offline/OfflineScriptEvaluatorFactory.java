package com.zennetec.sdk.offline;

import c.c.e_2;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.scripts.SharedScriptDownloader;

import f.a.a;

/**
 * Builds an OfflineScriptEvaluator from a document DAO and a script downloader. get() constructs a
 * new evaluator on every call.
 */
public final class OfflineScriptEvaluatorFactory implements e_2<OfflineScriptEvaluator> {
    private final a<OfflineDocumentDao> documentDaoProvider;
    private final a<SharedScriptDownloader> scriptDownloaderProvider;

    public OfflineScriptEvaluatorFactory(a<OfflineDocumentDao> documentDaoProvider, a<SharedScriptDownloader> scriptDownloaderProvider) {
        this.documentDaoProvider = documentDaoProvider;
        this.scriptDownloaderProvider = scriptDownloaderProvider;
    }

    public static OfflineScriptEvaluatorFactory create(a<OfflineDocumentDao> documentDaoProvider, a<SharedScriptDownloader> scriptDownloaderProvider) {
        return new OfflineScriptEvaluatorFactory(documentDaoProvider, scriptDownloaderProvider);
    }

    /**
     * Static construction path for callers that already hold both dependencies, bypassing the
     * sources.
     */
    public static OfflineScriptEvaluator newInstance(OfflineDocumentDao documentDao, SharedScriptDownloader scriptDownloader) {
        return new OfflineScriptEvaluator(documentDao, scriptDownloader);
    }

    @Override
    public OfflineScriptEvaluator get() {
        return newInstance(this.documentDaoProvider.get(), this.scriptDownloaderProvider.get());
    }
}
