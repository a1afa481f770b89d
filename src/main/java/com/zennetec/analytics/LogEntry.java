/*
 * Turns one log record into a formatted line. Its delay is either the stored time or, when that
 * time is negative, the base time minus the session start time.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.detectors.Detector;

final class LogEntry {
    private String message;
    private SNAnalyticsLogLevel level;
    private long time;
    private long baseTime;

    public LogEntry(String message, SNAnalyticsLogLevel level, long time, long baseTime) {
        this.message = message;
        this.level = level;
        this.time = time;
        this.baseTime = baseTime;
    }

    public String toLogString(boolean lastEntry) {
        // A negative time marks an entry timed against the base. For example, a base of 5000 and a
        // session start of 4200 give a delay of 800.
        final long delta = time < 0 ? baseTime - AnalyticsSession.getInstance().getStartTime() : time;
        // The optional prefix appears only for the last entry. Two replacements are applied to the
        // message before it is formatted.
        return String.format(Detector.unscramble(""), lastEntry ? ReflectionHelper.decode("") : "",
                delta, level.getValue(), message.replace(Detector.unscramble(""),
                        ReflectionHelper.decode("")).replace(Detector.unscramble(""), ReflectionHelper.decode("")));
    }
}
