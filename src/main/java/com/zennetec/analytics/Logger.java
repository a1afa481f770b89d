package com.zennetec.analytics;

import android.util.Log;

/**
 * The engine's log: levels 0 (verbose), 1 (debug), 2 (warning), 3 (error), written to the system log.
 */
public final class Logger {
    private static final String TAG = Logger.class.getSimpleName();

    private Logger() {
    }

    private static int priority(int level) {
        switch (level) {
            case 0:
                return Log.VERBOSE;
            case 1:
                return Log.DEBUG;
            case 2:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, priority(level));
    }

    public static boolean isEnabled(int level) {
        return isLoggable(level);
    }

    public static void print(int level, String msg) {
        Log.println(priority(level), TAG, msg == null ? "" : msg);
    }

    public static void log(int level, String msg, Object... args) {
        if (isLoggable(level)) {
            print(level, format(msg, args));
        }
    }

    public static void logf(int level, String msg, Object... args) {
        log(level, msg, args);
    }

    public static void logFormat(int level, String msg, Object... args) {
        log(level, msg, args);
    }

    public static void logDebug(int level, String msg, Object... args) {
        log(level, msg, args);
    }

    public static void logVerbose(int level, String msg, Object... args) {
        log(level, msg, args);
    }

    public static void logEvent(int level, String msg, Object... args) {
        log(level, msg, args);
    }

    public static void trace(int level, String msg) {
        log(level, msg);
    }
}
