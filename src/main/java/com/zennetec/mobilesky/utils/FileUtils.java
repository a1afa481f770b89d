/*
 * Builds cache file paths named by timestamp and recovers display names for content URIs. All
 * names come from one shared formatter with one-second resolution, so two files made in the same
 * second with the same extension map to the same path. Creating a File here only builds a path;
 * nothing is written to disk until copyStreamToFile runs.
 */
package com.zennetec.mobilesky.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.io.IOUtils;

public class FileUtils {
    /**
     * The pattern gives 14 digits, from year down to second, and Locale.US keeps those digits
     * ASCII.
     */
    private static DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * The copy runs only when the result is subscribed to, and closes the stream. A null stream
     * fails through requireNonNull.
     */
    public static Single<File> copyStreamToFile(InputStream in, String fileName, File cacheDir) {
        return Single.create(s -> {
            // The file gets no extension, and a null fileName falls back to a timestamp.
            File file = createFile(fileName, null, cacheDir);
            // An IOException from opening the file or copying the stream escapes the Single.create
            // lambda and reaches the subscriber as an error.
            try (in; FileOutputStream out = new FileOutputStream(file)) {
                IOUtils.copy(Objects.requireNonNull(in), out);
            }
            s.onSuccess(file);
        });

    }

    public static File createTimestampedFile(File parentDir) {
        return createFile(timestampFormat.format(new Date()), null, parentDir);
    }

    public static File createTimestampedFileWithExtension(File parentDir, String extn) {
        return createFile(timestampFormat.format(new Date()), extn, parentDir);
    }

    /**
     * Example: tstamp report with extn pdf gives parentDir/report.pdf, while a null extn leaves
     * the name bare.
     */
    public static File createFile(String tstamp, String extn, File parentDir) {
        if (tstamp == null) {
            tstamp = timestampFormat.format(new Date());
        }
        String name = tstamp;
        if (extn != null) {
            name += "." + extn;
        }
        return new File(parentDir, name);
    }

    public static File createFileForMimeType(File parentDir, String mimeType) {
        // An unknown MIME type maps to null, which gives a file with no extension.
        String extn = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return createTimestampedFileWithExtension(parentDir, extn);
    }

    public static String getFileName(Uri uri, ContentResolver cr) {
        String result = queryDisplayName(uri, cr);
        // The content resolver's display name is used first; the last segment of the path is used
        // only when that name is missing.
        return result != null ? result : getFileNameFromPath(uri);
    }
    @Nullable
    private static String getFileNameFromPath(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        if (path != null && path.contains("/")) {
            // For the path /docs/a.txt this returns a.txt, and a path ending in / gives an empty
            // string.
            return path.substring(path.lastIndexOf('/') + 1);
        }
        return null;
    }

    @Nullable
    private static String queryDisplayName(@Nullable Uri uri, ContentResolver cr) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        boolean isContent = scheme != null && scheme.equals(ContentResolver.SCHEME_CONTENT);
        if (isContent) {
            // try-with-resources closes the cursor; a null cursor, an empty result or a missing
            // column all fall through to null.
            try (Cursor cursor = cr.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex >= 0) {
                        return cursor.getString(columnIndex);
                    }
                }
            } catch (SecurityException e) {
                RxUtils.logError(e);
            }
        }
        return null;
    }
}
