package com.zennetec.analytics;

/** Given to the app's listeners before a session starts; a listener may hold the start back. */
public final class SNAnalyticsSessionStartingInfo {
    private boolean startSession = true;

    SNAnalyticsSessionStartingInfo() {
    }

    public boolean shouldStartSession() {
        return startSession;
    }

    public void setShouldStartSession(boolean startSession) {
        this.startSession = startSession;
    }
}
