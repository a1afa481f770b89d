package com.zennetec.analytics;

/** Given to the app's listeners when a session has started. */
public final class SNAnalyticsSessionStartedInfo {
    private final String sessionId;

    SNAnalyticsSessionStartedInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
