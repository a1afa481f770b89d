/*
 * Holds the offline document store's queries as abstract members left to a subclass, and builds
 * multi-step cleanups and a streaming JSON reader on top of them. Each cleanup method pairs a link
 * step that takes a boolean with a finish step, and flushDocuments and removeStaleDocuments run
 * those pairs in a fixed order. Stored JSON is never read in one query. openDocumentReader wraps
 * repeated substr queries in a Reader, which createJsonReader, readDocumentText and
 * deserializeDocument consume, the last turning the stream into a Gson model.
 */
package com.zennetec.sdk.offline.db;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.zennetec.sdk.offline.db.entity.OfflineAlpFeedEntity;
import com.zennetec.sdk.offline.db.entity.OfflineApplicationListEntity;
import com.zennetec.sdk.offline.db.entity.OfflineDocumentEntity;
import com.zennetec.sdk.offline.db.entity.OfflineFileEntity;
import com.zennetec.sdk.offline.db.entity.OfflineScriptEntity;
import com.zennetec.sdk.offline.db.entity.OfflineUserClientEntity;
import com.zennetec.sdk.offline.db.entity.UrlOutboxItem;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public abstract class OfflineDocumentDao {
    protected abstract Long getDocumentLength(String fileId, boolean isExisting);

    public abstract OfflineFileEntity getDocumentRecord(String fileId);

    protected abstract String runQueryString(SupportSQLiteQuery supportSQLiteQuery);

    public void putDocument(String fileId, String fileContent) {
        // Wraps the content in a new OfflineScriptEntity with its third argument true, then
        // inserts it.
        OfflineScriptEntity model = new OfflineScriptEntity(fileId, fileContent, true);
        insertDocumentRecord(model);
    }

    abstract void insertDocumentRecord(OfflineScriptEntity entity);

    public abstract OfflineApplicationListEntity getApplicationList();

    /**
     * An id is removed only when its lookup returns non-null, so ids missing from the store are
     * skipped. Empty sets skip both loops, but the two trailing steps still run, with false, so
     * their optional link steps are left out.
     */
    public void removeStaleDocuments(Set<String> removeList, Set<String> deleteList) {
        for (String fileId : removeList) {
            if (getDocumentValue(fileId, false) != null) {
                removeDocumentLink(fileId, false);
            }
        }
        for (String fileId2 : deleteList) {
            if (getDocumentKey(fileId2, false) != null) {
                removeDocumentEntry(fileId2, false);
            }
        }
        cleanupPendingDocuments(false);
        syncPendingState(false);
    }

    abstract void removeDocumentLink(String fileId, boolean isExisting);

    abstract void removeDocumentEntry(String fileId, boolean isExisting);

    public abstract void clearAll();

    /**
     * Runs five cleanup pairs in this order; the two that take a flag get true, so unlike
     * removeStaleDocuments their clearPendingLinks and syncLinks steps also run.
     */
    public void flushDocuments() {
        clearPendingState();
        clearStaleState();
        cleanupPendingDocuments(true);
        resetDocumentState();
        syncPendingState(true);
    }

    /**
     * With includeLinks false only the finish step runs; when the link step does run it is passed
     * false.
     */
    public void cleanupPendingDocuments(boolean includeLinks) {
        if (includeLinks) {
            clearPendingLinks(false);
        }
        finishCleanupPendingDocuments();
    }

    public void clearPendingState() {
        clearLinks(false);
        finishClearPendingState();
    }

    public void clearStaleState() {
        clearStaleLinks(false);
        finishClearStaleState();
    }

    public void syncPendingState(boolean includeLinks) {
        if (includeLinks) {
            syncLinks(false);
        }
        finishSyncPendingState();
    }

    public void resetDocumentState() {
        resetLinks(false);
        finishResetDocumentState();
    }

    /**
     * Calls every link step with true and none of the finish steps, whereas flushDocuments passes
     * false to each link step it runs.
     */
    public void resetAll() {
        clearLinks(true);
        clearStaleLinks(true);
        clearPendingLinks(true);
        resetLinks(true);
        syncLinks(true);
    }

    abstract void clearLinks(boolean includeDeletes);

    abstract void clearPendingLinks(boolean includeDeletes);

    abstract void clearStaleLinks(boolean includeDeletes);

    abstract void resetLinks(boolean includeDeletes);

    abstract void syncLinks(boolean includeDeletes);

    abstract void finishCleanupPendingDocuments();

    abstract void finishClearPendingState();

    abstract void finishClearStaleState();

    abstract void finishSyncPendingState();

    abstract void finishResetDocumentState();

    public abstract void clearDocumentCache();

    public abstract Single<List<String>> observeDocumentIds();

    public abstract List<String> getAllDocumentIds();

    protected abstract String getDocumentValue(String fileId, boolean isExisting);

    protected abstract String getDocumentKey(String fileId, boolean isExisting);

    public abstract void insertFeed(OfflineAlpFeedEntity offlineAlpFeedEntity);

    public abstract OfflineAlpFeedEntity getAlpFeed(String fileId, boolean isExisting);

    public abstract Single<List<OfflineAlpFeedEntity>> observeAlpFeeds(boolean includeDeleted);

    public abstract OfflineFileEntity getDocumentByKey(String key);

    public abstract void updateDocumentRecord(OfflineFileEntity offlineFileEntity);

    public abstract void insertDocument(OfflineDocumentEntity offlineDocumentEntity);

    public abstract List<String> getPendingDocumentIds();

    public JsonElement getDocumentJson(String fileId, Gson gson, boolean isExisting) {
        // Returns null when the stored length is null or zero, otherwise the tree parsed from the
        // streamed reader.
        return deserializeDocument(fileId, gson, JsonElement.class, isExisting);
    }

    abstract void commitDocuments();

    public abstract Single<List<String>> getPendingDocuments(boolean resolve);

    public abstract void insertUserClient(OfflineUserClientEntity offlineUserClientEntity);

    public abstract void clearSyncState();

    public abstract OfflineUserClientEntity getUserClientEntity(boolean resolve);

    public abstract boolean hasDocuments();

    public abstract void updateDocumentRaw(String fileId, String fileContent, boolean isPending);

    public abstract void updateFeedJson(String id, String json, boolean isPending);

    public abstract void updateDocument(UrlOutboxItem urlOutboxItem);

    public abstract void deleteDocumentById(int localId);

    public abstract void deleteDocumentByKey(String key);

    public abstract void clearAllDocuments();

    public void removeDocument(UrlOutboxItem outboxEntity) {
        // Deletes by the item's localId alone; its other fields play no part.
        deleteDocumentById(outboxEntity.localId);
    }

    public abstract void insertApplicationList(OfflineApplicationListEntity offlineApplicationListEntity);

    public abstract LiveData<List<UrlOutboxItem>> observeDocuments();

    public abstract Single<List<UrlOutboxItem>> listDocuments();

    public abstract Single<Integer> countDocuments();

    public abstract void refreshDocuments();

    public abstract void refreshSyncState();

    public abstract String getDocumentJsonById(String fileId);

    public JsonReader createJsonReader(final String fileId, final boolean isExisting) {
        // Closing the returned reader does nothing beyond the buffer, since the inner Reader's
        // close is empty.
        return new JsonReader(openDocumentReader(fileId, isExisting));
    }

    // Streams the stored document JSON in substr() chunks instead of loading it in one query.
    private BufferedReader openDocumentReader(final String fileId, final boolean isExisting) {
        // Fetched once, when the reader is built; every read compares position against it, so the
        // row growing afterwards is not seen.
        final Long fileLength = getDocumentLength(fileId, isExisting);
        Reader readableString = new Reader() {
            // Starts at 1 because SQLite substr counts from 1; it points at the next code point to
            // fetch.
            int position = 1;

            @Override
            public void close() throws IOException {
            }

            @Override
            public int read(char[] dest, int offset, int maxLen) throws IOException {
                String readableString = OfflineDocumentDao.this.readDocumentChunk(fileId, this.position, maxLen, isExisting);
                // Signals end of stream when the query yields null or position has passed the
                // stored length; a position equal to the length still reads the last code point.
                if (readableString == null || this.position > fileLength.longValue()) {
                    return -1;
                }
                // substr counts code points, so the chunk may hold more than maxLen chars; position
                // advances only by the code points copied, so nothing is skipped.
                int charCount = Math.min(maxLen, readableString.length());
                // Example: with maxLen 4 and a chunk of a, an emoji, b and c (5 chars), the chars
                // a, high, low and b are copied. That is 3 code points, so position moves by 3 and
                // the next query starts at c. A cut right after a high surrogate drops that char,
                // so a pair is never split.
                if (charCount > 0 && charCount < readableString.length() && Character.isHighSurrogate(readableString.charAt(charCount - 1))) {
                    charCount--;
                }
                readableString.getChars(0, charCount, dest, offset);
                this.position += readableString.codePointCount(0, charCount);
                return charCount;
            }
        };
        // BufferedReader fills its 786432-char buffer with one read call where it can, so each
        // substr query asks for up to that many code points.
        return new BufferedReader(readableString, 786432);
    }

    private String readDocumentChunk(String fileId, long offset, long count, boolean isExisting) {
        // Arguments bind in order: start position, count, id, then the boolean flag.
        return runQueryString(new SimpleSQLiteQuery("SELECT substr(documentJson, ?, ?) FROM OfflineDocument WHERE id = ? AND isPending = :isPending", new Object[]{Long.valueOf(offset), Long.valueOf(count), fileId, Boolean.valueOf(isExisting)}));
    }

    public String readDocumentText(String fileId, boolean isExisting) throws IOException {
        // readLine drops line terminators, so the lines are joined without them.
        BufferedReader br = openDocumentReader(fileId, isExisting);
        StringBuilder all = new StringBuilder();
        for (String line = br.readLine(); line != null; line = br.readLine()) {
            all.append(line);
        }
        String scriptFile = all.toString();
        // An empty or missing document yields null rather than an empty string.
        if (scriptFile.isEmpty()) {
            return null;
        }
        return scriptFile;
    }

    private <T> T deserializeDocument(String fileId, Gson gson, Class<T> classOfT, boolean isExisting) {
        Long scriptFileLength = getDocumentLength(fileId, isExisting);
        // A null or zero length returns null before any chunk query or Gson work.
        if (scriptFileLength == null || scriptFileLength.longValue() == 0) {
            return null;
        }
        Timber.d("Fetching document %s with length %d", fileId, scriptFileLength);
        long start = System.currentTimeMillis();
        // Gson pulls chunks on demand through the JsonReader, so the full JSON text is never held
        // as one string.
        T model = gson.fromJson(createJsonReader(fileId, isExisting), classOfT);
        long elapsed = System.currentTimeMillis() - start;
        Timber.d("Document model json deserialization on thread %s took %dms", Thread.currentThread().getName(), Long.valueOf(elapsed));
        // Compares the current thread's name with main, ignoring case; it only logs and still
        // returns the model.
        if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
            Timber.e("Don't deserialize on main thread!!");
        }
        return model;
    }
}
