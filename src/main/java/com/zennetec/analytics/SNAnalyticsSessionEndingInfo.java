package com.zennetec.analytics;

/** Given to the app's listeners before a session ends; a listener may keep the session. */
public final class SNAnalyticsSessionEndingInfo {
    private final String sessionId;
    private boolean endSession;

    SNAnalyticsSessionEndingInfo(String sessionId, boolean endSession) {
        this.sessionId = sessionId;
        this.endSession = endSession;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean shouldEndSession() {
        return endSession;
    }

    public void setShouldEndSession(boolean endSession) {
        this.endSession = endSession;
    }
}
