package com.zennetec.analytics;

/** Given to the app's listeners when a screen is detected; a listener may rename or drop it. */
public final class SNAnalyticsScreenDetectedInfo {
    private String screenName;

    SNAnalyticsScreenDetectedInfo(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
