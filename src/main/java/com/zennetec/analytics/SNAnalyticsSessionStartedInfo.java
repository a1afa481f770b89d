package com.zennetec.analytics;

/** Given to the app's listeners when a session has started. */
public final class SNAnalyticsSessionStartedInfo {
    SNAnalyticsSessionStartedInfo() {
    }
}
