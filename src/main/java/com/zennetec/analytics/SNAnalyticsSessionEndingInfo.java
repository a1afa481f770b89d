package com.zennetec.analytics;

/** Given to the app's listeners before a session ends, with whether it is to end. */
public final class SNAnalyticsSessionEndingInfo {
    private final String sessionId;
    private final boolean endSession;

    SNAnalyticsSessionEndingInfo(String sessionId, boolean endSession) {
        this.sessionId = sessionId;
        this.endSession = endSession;
    }

    public boolean shouldEndSession() {
        return endSession;
    }
}
