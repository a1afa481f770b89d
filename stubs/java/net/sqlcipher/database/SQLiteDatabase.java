// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher; the served AAR's native library cannot load
// on a desktop JVM): only the members this app calls. Everything is handed on to Android's own SQLite. The key
// (passphrase) and the licence PRAGMA are accepted as the app passes them, but the key is NOT used for encryption: the
// database files are plain SQLite.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A database connection on Android's SQLite. */
public class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;

    private static final Pattern EXPORT = Pattern.compile(
            "\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'([^']*)'\\s*(?:,\\s*'([^']*)'\\s*)?\\)\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE);

    /** Creates cursors for queries; the stand-in always uses Android's own. */
    public interface CursorFactory {
    }

    private final SupportSQLiteDatabase delegate;

    SQLiteDatabase(SupportSQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** Nothing to load: Android's SQLite is used. */
    public static void loadLibs(Context context) {
    }

    /** The UTF-8 bytes of the passphrase; null for an empty one. */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer byteBuffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] result = new byte[byteBuffer.limit()];
        byteBuffer.get(result);
        return result;
    }

    /** Opens the file with Android's SQLite; the password is accepted and not used. */
    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(new FrameworkSQLiteDatabase(
                android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags)));
    }

    public Cursor query(String sql) {
        return delegate.query(sql);
    }

    /**
     * Runs a statement that returns no rows. sqlcipher_export('target'[, 'source']) copies the
     * schema and rows of the source database (default main) into the attached target, as SQLCipher
     * does.
     */
    public void rawExecSQL(String sql) {
        Matcher export = EXPORT.matcher(sql);
        if (export.matches()) {
            export(export.group(1), export.group(2) != null ? export.group(2) : "main");
            return;
        }
        delegate.execSQL(sql);
    }

    private void export(String target, String source) {
        String to = quote(target);
        String from = quote(source);
        String master = from + ".sqlite_master";
        // Tables and indexes the target already has (such as android_metadata) are left as they are.
        List<String> existing = names(to + ".sqlite_master", "1");
        List<String> tables = names(master, "type = 'table' AND name != 'sqlite_sequence' AND rootpage > 0");
        tables.removeAll(existing);
        for (String table : tables) {
            String create = first(master, "sql", table);
            delegate.execSQL("CREATE TABLE " + to + "." + create.substring("CREATE TABLE ".length()));
        }
        List<String> indexes = names(master, "type = 'index' AND sql IS NOT NULL");
        indexes.removeAll(existing);
        for (String index : indexes) {
            String create = first(master, "sql", index);
            String prefix = create.toUpperCase(java.util.Locale.ROOT).startsWith("CREATE UNIQUE INDEX ")
                    ? "CREATE UNIQUE INDEX " : "CREATE INDEX ";
            delegate.execSQL(prefix + to + "." + create.substring(prefix.length()));
        }
        for (String table : tables) {
            delegate.execSQL("INSERT INTO " + to + "." + quote(table) + " SELECT * FROM " + from + "." + quote(table));
        }
        if (!names(master, "name = 'sqlite_sequence'").isEmpty()
                && !names(to + ".sqlite_master", "name = 'sqlite_sequence'").isEmpty()) {
            delegate.execSQL("DELETE FROM " + to + ".sqlite_sequence");
            delegate.execSQL("INSERT INTO " + to + ".sqlite_sequence SELECT * FROM " + from + ".sqlite_sequence");
        }
    }

    private List<String> names(String master, String where) {
        List<String> names = new ArrayList<>();
        try (Cursor c = delegate.query("SELECT name FROM " + master + " WHERE " + where + " ORDER BY rowid")) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    private String first(String master, String column, String name) {
        try (Cursor c = delegate.query("SELECT " + column + " FROM " + master + " WHERE name = ?", new Object[]{name})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(delegate.compileStatement(sql));
    }

    public int getVersion() {
        return delegate.getVersion();
    }

    public void setVersion(int version) {
        delegate.setVersion(version);
    }

    public void disableWriteAheadLogging() {
        delegate.disableWriteAheadLogging();
    }

    public void close() {
        try {
            delegate.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
