package com.zennetec.analytics;

/** Level of a message the app logs into the session. */
public enum SNAnalyticsLogLevel {
    VERBOSE(0), DEBUG(1), INFO(2), WARNING(3), ERROR(4);

    private final int value;

    SNAnalyticsLogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
