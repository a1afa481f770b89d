package com.zennetec.analytics;

/** The app's listener to the session's course; called on the main thread. */
public interface SNAnalyticsListener {
    void onSNAnalyticsSessionStarting(SNAnalyticsSessionStartingInfo info);

    void onSNAnalyticsSessionStarted(SNAnalyticsSessionStartedInfo info);

    void onSNAnalyticsSessionEnding(SNAnalyticsSessionEndingInfo info);

    void onSNAnalyticsSessionEnded(SNAnalyticsSessionEndedInfo info);

    void onSNAnalyticsScreenDetected(SNAnalyticsScreenDetectedInfo info);
}
