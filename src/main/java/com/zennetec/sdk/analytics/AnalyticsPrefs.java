/*
 * Keeps analytics flags in a preference store named "analytics_prefs", at present one boolean, the
 * initial-app-launch flag.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.utils.BasePreferences;
import com.zennetec.sdk.utils.PreferencesProvider;

public class AnalyticsPrefs extends BasePreferences {

    AnalyticsPrefs(PreferencesProvider preferences) {
        super(preferences);
    }

    @Override
    protected String getPreferencesName() {
        return "analytics_prefs";
    }

    private static final String key_initialAppLaunch = "key_analytics_initial_app_launch";

    public boolean isInitialAppLaunch() {
        // Reads true until setInitialAppLaunch has stored a value, so an empty store reports true.
        return preferences.getBoolean(key_initialAppLaunch, true);
    }

    public void setInitialAppLaunch(boolean isInitialAppLaunch) {
        putBoolean(key_initialAppLaunch, isInitialAppLaunch);
    }
}
