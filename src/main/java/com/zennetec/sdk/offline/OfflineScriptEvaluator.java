/*
 * Feeds downloaded shared scripts into the offline document store and reads back pending document
 * ids. evaluateAll downloads the named scripts and, for each one emitted, flushes the stored
 * documents and then puts that script under the "offline" key. loadOfflineData joins all pending
 * document ids into one string.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.scripts.SharedScriptDownloader;

import io.reactivex.Completable;

import java.util.List;

public class OfflineScriptEvaluator {
    private OfflineDocumentDao documentDao;
    private SharedScriptDownloader scriptDownloader;

    public OfflineScriptEvaluator(OfflineDocumentDao documentDao, SharedScriptDownloader scriptDownloader) {
        this.documentDao = documentDao;
        this.scriptDownloader = scriptDownloader;
    }

    private Completable runScriptFor(final String key) {
        return Completable.fromAction(() -> {
            documentDao.flushDocuments();
            documentDao.putDocument("offline", key);
        });
    }

    public String loadOfflineData() {
        String data = "";
        // Ids are joined with no separator, so "a" and "bc" give "abc"; with no pending ids the
        // result stays empty.
        for (String document : documentDao.getPendingDocumentIds()) {
            data = data.concat(document);
        }
        return data;
    }

    public Completable evaluateAll(List<String> list) {
        SharedScriptDownloader scriptDownloader = this.scriptDownloader;
        OfflineScriptEvaluator evaluator = OfflineScriptEvaluator.this;
        return scriptDownloader.downloadScripts(list).flatMapCompletable(scripts -> evaluator.runScriptFor(scripts));
    }
}
