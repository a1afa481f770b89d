package com.zennetec.analytics;

import java.util.Date;

/** File-name helpers: a stored file is named by its session id and its type's extension. */
final class FileUtils {
    private FileUtils() {
    }

    static boolean isBlank(String value) {
        return StringUtils.isBlank(value);
    }

    /** The extension after the last dot, with the dot when asked; empty when there is none. */
    static String getExtension(String name, boolean withDot) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        return withDot ? name.substring(dot) : name.substring(dot + 1);
    }

    static String extensionOf(String name) {
        return getExtension(name, false);
    }

    static boolean extensionEquals(String name, String extension) {
        return getExtension(name, false).equalsIgnoreCase(extension);
    }

    static boolean isSameType(String name, String extension) {
        return extensionEquals(name, extension);
    }

    /** The name up to its first dot. */
    static String getPrefix(String name) {
        int dot = name.indexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    static String formatUtc(Date date) {
        return StringUtils.formatUtc(date);
    }
}
