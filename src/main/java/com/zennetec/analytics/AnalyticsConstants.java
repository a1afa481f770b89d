/*
 * Six constants; setScreenName passes STARTED to ScreenTracker.trackScreen when a screen is named.
 */
package com.zennetec.analytics;

public enum AnalyticsConstants {
    STARTED, RESUMED, STOPPED, MANUAL, FORCED, MENU
}
