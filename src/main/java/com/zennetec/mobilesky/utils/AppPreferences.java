/*
 * Reads and writes app settings through BasePreferences under the preferences name AppPreferences,
 * and on construction folds the older SkyGirrafePrefs file into it. Each setter and getter pair
 * shares one literal key, so renaming the key on only one side makes the getter return its
 * default. The getters use fixed defaults: false, 0, 0L or an empty string.
 */
package com.zennetec.mobilesky.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.utils.BasePreferences;
import com.zennetec.sdk.utils.PreferencesProvider;

import java.io.File;

public class AppPreferences extends BasePreferences {

    public AppPreferences(Application application, PreferencesProvider preferencesStore) {
        // super runs first, so the base preferences exist before the migration calls the setters.
        super(preferencesStore);
        migrateLegacyPreferences(application);
    }

    /**
     * Runs on every construction. Only a non-empty name, a non-empty URL and a true offline flag
     * are copied, so current values are never overwritten with blanks or false. The old file is
     * deleted afterwards, whether or not it held any data.
     */
    private void migrateLegacyPreferences(Context context) {
        SharedPreferences oldPrefs = context.getSharedPreferences("SkyGirrafePrefs", Context.MODE_PRIVATE);
        if (!oldPrefs.getAll().isEmpty()) {
            String environmentName = oldPrefs.getString("Environment_name", "");
            String environmentUrl = oldPrefs.getString("Environment_url", "");
            boolean isOfflineEnabled = oldPrefs.getBoolean("isOfflineEnabled", false);

            if (!TextUtils.isEmpty(environmentName)){
                setEnvironmentName(environmentName);
            }
            if (!TextUtils.isEmpty(environmentUrl)){
                setEnvironmentUrl(environmentUrl);
            }
            if (isOfflineEnabled){
                setOfflineEnabled(true);
            }
        }
        File oldPrefsFile = getPrefsFile(context, "SkyGirrafePrefs");
        // delete() returns false when the file is absent, and the result is ignored, so a missing
        // file raises no error.
        oldPrefsFile.delete();
    }

    @Override
    protected String getPreferencesName() {
        return "AppPreferences";
    }

    public void setUserWentOfflineThroughSnackbar(boolean isEnabled) {
        putBoolean("user_went_offline_through_snackbar", isEnabled);
    }

    public void setLastAppStartTime(long lastAppStartTime) {
        putLong("last_app_start_time", lastAppStartTime);
    }

    public void setEnvironmentApiVersion(ReleaseVersion value) {
        // Stored as the enum constant's name; a null value throws NullPointerException here.
        putString("environment_api_version", value.name());
    }

    public void setEnvironmentName(String value) {
        putString("Environment_name", value);
    }

    public void setEnvironmentUrl(String value) {
        putString("Environment_url", value);
    }

    public void setCountDownForFeedbackPrompt(int value) {
        putInt("countDownForFeedbackPrompt", value);
    }

    public void setOfflineEnabled(boolean isOfflineEnabled) {
        putBoolean("isOfflineEnabled", isOfflineEnabled);
    }

    public void setSwipeFromEdgeEnabled(boolean value) {
        putBoolean("swipe_from_edge_enabled", value);
    }

    /**
     * Removes both offline keys through one editor. apply() updates the in-memory values at once
     * and writes to disk in the background.
     */
    public void clearOfflineState() {
        SharedPreferences preferences = this.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("isOfflineEnabled").remove("user_went_offline_through_snackbar").apply();
    }

    public boolean isUserWentOfflineThroughSnackbar() {
        return preferences.getBoolean("user_went_offline_through_snackbar", false);
    }

    public int getCountDownForFeedbackPrompt() {
        return preferences.getInt("countDownForFeedbackPrompt", 0);
    }

    public long getLastAppStartTime() {
        return preferences.getLong("last_app_start_time", 0L);
    }

    public ReleaseVersion getEnvironmentApiVersion() {
        String value = preferences.getString("environment_api_version", "");
        // If the key was never set, an empty string is passed to ReleaseVersion.fromName.
        return ReleaseVersion.fromName(value);
    }

    public String getEnvironmentName() {
        return preferences.getString("Environment_name", "");
    }

    public String getEnvironmentUrl() {
        return preferences.getString("Environment_url", "");
    }

    public boolean isSwipeFromEdgeEnabled() {
        return preferences.getBoolean("swipe_from_edge_enabled", false);
    }

    public boolean isOfflineEnabled() {
        return preferences.getBoolean("isOfflineEnabled", false);
    }

    /**
     * This class has no setter for version_check_disabled or skip_param_filters, so both read
     * false unless other code writes those keys.
     */
    public boolean isVersionCheckDisabled() {
        return preferences.getBoolean("version_check_disabled", false);
    }

    public boolean shouldSkipParamFilters() {
        return preferences.getBoolean("skip_param_filters", false);
    }

}
