// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher; the served AAR's native library cannot load
// on a desktop JVM): only the members this app calls. Everything is handed on to Android's own SQLite. The key
// (passphrase) and the licence PRAGMA are accepted as the app passes them, but the key is NOT used for encryption: the
// database files are plain SQLite.
package net.sqlcipher.database;

/** Called when a database is opened: before the key is applied and after. */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
