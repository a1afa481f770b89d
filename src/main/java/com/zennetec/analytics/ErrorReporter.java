/*
 * Writes errors and warnings to Logger and also, unless the storage mode is NONE, to the log of
 * the current store. Every error path ends in reportError, which builds the text, prints it and
 * stores it. A failure while storing is caught and only logged, so reporting never throws.
 */
package com.zennetec.analytics;

import android.util.Log;

import com.zennetec.analytics.internal.detectors.Detector;
import com.zennetec.analytics.internal.utils.StringUnscrambler;

public final class ErrorReporter {
    public static void logError(Throwable error, String message) {
        reportError(error, message, true);
    }

    static void logWarning(String message) {
        Logger.log(2, message);
        if (Config.getInstance().getStorageMode() != SessionMode.NONE) {
            AnalyticsState.INSTANCE.currentStore().writeLog(String.format(StringUnscrambler.unscramble(""), message));
        }
    }

    public static void logErrorFormat(Throwable error, String format, Object... args) {
        reportError(error, String.format(format, args), true);
    }

    static void logAndThrow(String message) throws Exception {
        logError(null, message);
        throw new Exception(String.format(Detector.unscramble(""), message));
    }

    static void reportError(Throwable error, String message, boolean store) {
        if (message == null) {
            // With no message, the error's own message is used, or an empty string when that is
            // null too.
            message = error.getMessage() == null ? "" : error.getMessage();
        }
        if (error != null) {
            message = String.format(StringUnscrambler.unscramble(""), message, Log.getStackTraceString(error));
        }
        Logger.print(2, message);
        if (store && Config.getInstance().getStorageMode() != SessionMode.NONE) {
            try {
                AnalyticsState.INSTANCE.currentStore().writeLog(String.format(Detector.unscramble(""), message));
            } catch (Exception e) {
                Logger.logf(3, StringUnscrambler.unscramble(""), Log.getStackTraceString(error));
            }
        }
    }

    // XOR-decodes the string from the end, alternating between two keys.
    public static String decodeString(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] cArr = new char[length];
        int i = length - 1;
        while (i >= 0) {
            int i2 = i - 1;
            cArr[i] = (char) (str.charAt(i) ^ 'c');
            // The break handles odd lengths. Length 3 gives indexes 2, 1 and 0 the keys c, y and
            // c; length 4 gives 3, 2, 1 and 0 the keys c, y, c and y. An empty string returns an
            // empty string.
            if (i2 < 0) {
                break;
            }
            i = i2 - 1;
            cArr[i2] = (char) (str.charAt(i2) ^ 'y');
        }
        return new String(cArr);
    }
}
