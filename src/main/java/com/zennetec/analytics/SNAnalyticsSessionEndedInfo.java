package com.zennetec.analytics;

/** Given to the app's listeners when a session has ended. */
public final class SNAnalyticsSessionEndedInfo {
    SNAnalyticsSessionEndedInfo() {
    }
}
