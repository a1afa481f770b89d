/*
 * Room database base for the offline store that wraps fixed sequences of calls on its DAO, and
 * measures the database files on disk. Each helper fetches the DAO through getOfflineDao, which a
 * subclass supplies.
 */
package com.zennetec.sdk.offline.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;

public abstract class OfflineDatabase extends RoomDatabase {

    /**
     * Runs the DAO steps in this fixed order as separate calls; no transaction is opened here.
     */
    public void clearTables(boolean forSync) {
        getOfflineDao().clearDocumentCache();
        getOfflineDao().commitDocuments();
        getOfflineDao().clearAllDocuments();
        getOfflineDao().refreshSyncState();
        getOfflineDao().flushDocuments();
        // Only a clear made for sync also calls refreshDocuments, after flushDocuments.
        if (forSync) {
            getOfflineDao().refreshDocuments();
        }
    }

    public void purgeStale() {
        getOfflineDao().resetAll();
    }

    /**
     * Sums the byte lengths of the files in the database directory whose names start with the
     * database name, e.g. offline-db at 4096 plus offline-db-wal at 8192 gives 12288.
     */
    public long getDatabaseSize(Context context) {
        long size = 0;
        try {
            FilenameFilter filter = (dir, name) -> name.startsWith("offline-db");
            File dbFile = context.getDatabasePath("offline-db");
            File dbDir = dbFile.getParentFile();
            File[] dbInfoFiles = dbDir.listFiles(filter);
            // listFiles returns null when the directory is missing or cannot be read; the size is
            // then 0.
            if (dbInfoFiles == null) {
                return 0;
            }
            for (File dbInfoFile : dbInfoFiles) {
                if (dbInfoFile != null) {
                    size += dbInfoFile.length();
                }
            }
        }
        catch (SecurityException e) {
            // Database files that cannot be accessed count as an empty database.
            return 0;
        }
        return size;
    }

    public abstract OfflineDocumentDao getOfflineDao();

    public void updatePendingIds(Set<String> pendingIds, Set<String> committedIds) {
        getOfflineDao().removeStaleDocuments(pendingIds,committedIds);
    }

    public void discardPending() {
        getOfflineDao().flushDocuments();
    }
}
