package com.zennetec.analytics;

/** Given to the app's listeners when a session starts. */
public final class SNAnalyticsSessionStartingInfo {
    SNAnalyticsSessionStartingInfo() {
    }
}
