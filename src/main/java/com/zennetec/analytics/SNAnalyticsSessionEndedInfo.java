package com.zennetec.analytics;

/** Given to the app's listeners when a session has ended. */
public final class SNAnalyticsSessionEndedInfo {
    private final String sessionId;

    SNAnalyticsSessionEndedInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
