// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher; the served AAR's native library cannot load
// on a desktop JVM): only the members this app calls. Everything is handed on to Android's own SQLite. The key
// (passphrase) and the licence PRAGMA are accepted as the app passes them, but the key is NOT used for encryption: the
// database files are plain SQLite.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;

/**
 * Opens Room's databases with Android's SQLite. On each open the hook's preKey and postKey run on
 * the connection; with clearPassphrase the passphrase bytes are zeroed after the first open. The
 * value-level encryption functions are answered by ValueLevelEncryption.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] passphrase;
    private final SQLiteDatabaseHook hook;
    private final boolean clearPassphrase;

    public SupportFactory(byte[] passphrase) {
        this(passphrase, null, true);
    }

    public SupportFactory(byte[] passphrase, SQLiteDatabaseHook hook) {
        this(passphrase, hook, true);
    }

    public SupportFactory(byte[] passphrase, SQLiteDatabaseHook hook, boolean clearPassphrase) {
        this.passphrase = passphrase;
        this.hook = hook;
        this.clearPassphrase = clearPassphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        SupportSQLiteOpenHelper.Callback keyed = new SupportSQLiteOpenHelper.Callback(callback.version) {
            @Override
            public void onConfigure(SupportSQLiteDatabase db) {
                if (hook != null) {
                    SQLiteDatabase connection = new SQLiteDatabase(db);
                    hook.preKey(connection);
                    hook.postKey(connection);
                }
                if (clearPassphrase && passphrase != null) {
                    Arrays.fill(passphrase, (byte) 0);
                }
                callback.onConfigure(db);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                callback.onOpen(db);
            }

            @Override
            public void onCorruption(SupportSQLiteDatabase db) {
                callback.onCorruption(db);
            }
        };
        return ValueLevelEncryption.wrap(new FrameworkSQLiteOpenHelperFactory().create(new SupportSQLiteOpenHelper.Configuration(
                configuration.context, configuration.name, keyed,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery)));
    }
}
