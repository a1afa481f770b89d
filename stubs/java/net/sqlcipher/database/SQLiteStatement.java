// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher; the served AAR's native library cannot load
// on a desktop JVM): only the members this app calls. Everything is handed on to Android's own SQLite. The key
// (passphrase) and the licence PRAGMA are accepted as the app passes them, but the key is NOT used for encryption: the
// database files are plain SQLite.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled statement, run on Android's SQLite. */
public class SQLiteStatement {

    private final SupportSQLiteStatement delegate;

    SQLiteStatement(SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public void execute() {
        delegate.execute();
    }

    public void close() {
        try {
            delegate.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
