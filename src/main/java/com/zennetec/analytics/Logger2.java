package com.zennetec.analytics;

import android.util.Log;

import com.zennetec.analytics.internal.detectors.Detector;
import com.zennetec.analytics.internal.utils.Patterns2;

public final class Logger2 {
    public static void logError(Throwable th, String str) {
        reportError(th, str, true);
    }

    static void logWarning(String str) {
        Logger.log(2, str);
        if (Config.getInstance().getStorageMode() != SessionMode.NONE) {
            AnalyticsState.INSTANCE.currentStore().writeLog(String.format(Patterns2.unscramble(""), str));
        }
    }

    public static void logErrorFormat(Throwable th, String str, Object... objArr) {
        reportError(th, String.format(str, objArr), true);
    }

    static void logAndThrow(String str) throws Exception {
        logError(null, str);
        throw new Exception(String.format(Detector.unscramble(""), str));
    }

    static void reportError(Throwable th, String str, boolean z) {
        if (str == null) {
            str = th.getMessage() == null ? "" : th.getMessage();
        }
        if (th != null) {
            str = String.format(Patterns2.unscramble(""), str, Log.getStackTraceString(th));
        }
        Logger.print(2, str);
        if (z && Config.getInstance().getStorageMode() != SessionMode.NONE) {
            try {
                AnalyticsState.INSTANCE.currentStore().writeLog(String.format(Detector.unscramble(""), str));
            } catch (Exception e) {
                Logger.logf(3, Patterns2.unscramble(""), Log.getStackTraceString(th));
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
            if (i2 < 0) {
                break;
            }
            i = i2 - 1;
            cArr[i2] = (char) (str.charAt(i2) ^ 'y');
        }
        return new String(cArr);
    }
}
