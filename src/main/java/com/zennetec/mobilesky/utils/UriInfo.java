package com.zennetec.mobilesky.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zennetec.sdk.utils.functions.RxUtils;

import java.io.FileDescriptor;

import timber.log.Timber;

public class UriInfo {
  /**
   * Query the display name, mimeType, and size of a file provided by a content
   * URI.
   *
   * @param context
   *     The context used to resolve the content URI
   * @param contentUri
   *     The content URI to retrieve info about
   * @return A FileInfo object representing the file
   */
  public static FileInfo queryFileInfo(Context context, Uri contentUri) {
    // The MIME type comes from the resolver, not the cursor, and may be null even when the query
    // succeeds.
    String mimeType = context.getContentResolver().getType(contentUri);

    Cursor cursor = null;
    try {
      // A null projection asks the provider for all of its columns.
      cursor = context.getContentResolver().query(
          contentUri, null, null, null,
          null, null);
      if (cursor != null && cursor.moveToFirst()) {
        // Stays empty if the provider has no DISPLAY_NAME column.
        String displayName = "";
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        if (nameIndex >= 0) {
          displayName = cursor.getString(nameIndex);
        }

        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        String sizeString = null;
        // A null SIZE value leaves size at 0.
        if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
          sizeString = cursor.getString(sizeIndex);
        }
        long size = 0;
        if (sizeString != null) {
          size = Long.valueOf(sizeString);
        }

        return new FileInfo(displayName, mimeType, size);
      }
    } catch (SecurityException e) {
      RxUtils.logError(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return null;
  }

  /**
   * Falls back to the URI's last path segment only when the query fails or the name is null. An
   * empty display name is returned as is.
   */
  public static String getFileName(Context context, Uri uri) {
    String fileName = uri.getLastPathSegment();

    FileInfo info = queryFileInfo(context, uri);
    if (info == null) {
      return fileName;
    }

    String displayName = info.displayName;
    return displayName != null ? displayName : fileName;
  }

  public static FileDescriptor openFileDescriptor(Context context, Uri uri) {
    try {
      ContentResolver resolver = context.getContentResolver();
      // Opened read-only and closed again, so the descriptor returned only shows that the URI
      // opens. Any failure is logged and yields null.
      try (AssetFileDescriptor assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r")) {
        if (assetFileDescriptor != null) {
          return assetFileDescriptor.getFileDescriptor();
        }
      }
    } catch (Exception e) {
      Timber.e(e);
    }
    return null;
  }

  /**
   * Null when the query fails or returns no row, or when the resolver reported no type.
   */
  public static String getMimeType(Context context, Uri uri) {
    FileInfo fileInfo = queryFileInfo(context, uri);
    if (fileInfo == null) {
      return null;
    }
    return fileInfo.mimeType;
  }

  /** Represents metadata for file provided by a content URI. */
  public static class FileInfo {
    public final String displayName;
    public final String mimeType;

    FileInfo(String displayName, String mimeType, long size) {
      this.displayName = displayName;
      this.mimeType = mimeType;
    }
  }
}
