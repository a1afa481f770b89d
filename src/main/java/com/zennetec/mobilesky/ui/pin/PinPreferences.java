/*
 * Stores the PIN feature's persistent values, each under a fixed string key, through the
 * BasePreferences helpers. These are the encoded PIN with its owner's id and name, the user's
 * enable switches, the PIN and fingerprint failure counters, and the time plus instance uuid of
 * the last move to the background. Getters supply defaults when a key is absent, and PinManager
 * reads those defaults as "not set".
 */
package com.zennetec.mobilesky.ui.pin;

import com.zennetec.sdk.utils.BasePreferences;
import com.zennetec.sdk.utils.PreferencesProvider;

public class PinPreferences extends BasePreferences
{
    private static final String PIN_ENABLED_BY_USER     = "pin_enabled_by_user";
    private static final String PIN_CODE                = "pin_code";
    private static final String PIN_MANAGER_UUID        = "pin_manager_uuid";
    private static final String PIN_USER_ID             = "pin_user_id";
    private static final String PIN_USER_NAME           = "pin_user_name";
    private static final String PIN_ATTEMPTS            = "pin_attempts";
    private static final String FINGERPRINT_ATTEMPTS    = "fingerprint_attempts";
    private static final String TOUCH_ID_ENABLED        = "touch_id_enabled";
    private static final String LAST_ACTIVE             = "last_activity";

    public PinPreferences(PreferencesProvider preferences)
    {
        super(preferences);
    }

    /**
     * Names the store BasePreferences works on, so every key above shares that one store.
     */
    @Override
    protected String getPreferencesName()
    {
        return "ServiceNowPinPrefs";
    }

    /**
     * Clears value for {@link #PIN_CODE}, {@link #PIN_ATTEMPTS}, {@link #PIN_USER_ID}, and {@link #LAST_ACTIVE}
     */
    void clearPinPrefs()
    {
        // Only these four keys are removed; the enable switches, the fingerprint counter, the
        // stored user name and the instance uuid are kept.
        removeValue(PIN_CODE);
        removeValue(PIN_ATTEMPTS);
        removeValue(PIN_USER_ID);
        removeValue(LAST_ACTIVE);
    }

    /**
     * Clears value for {@link #PIN_ATTEMPTS}
     */
    void clearPinAttemptCount()
    {
        removeValue(PIN_ATTEMPTS);
    }

    public void clearFingerprintAttempts()
    {
        removeValue(FINGERPRINT_ATTEMPTS);
    }

    /**
     * Clears value for {@link #PIN_USER_ID}
     */
    void clearPinUserId()
    {
        removeValue(PIN_USER_ID);
    }

    /**
     * Saves pin code and data for current user to preferences
     */
    void savePinCredentials(String pinCode, String userId, String userName)
    {
        putString(PIN_CODE, pinCode);
        putString(PIN_USER_ID, userId);
        putString(PIN_USER_NAME, userName);
    }

    void saveLastActivity(long now, String uuid)
    {
        // Time and uuid are written together. PinManager compares the uuid with its own
        // instanceId, and a saved elapsedRealtime value is larger than a reading taken after a
        // reboot, so either mismatch is read as a restart.
        putLong(LAST_ACTIVE, now);
        putString(PIN_MANAGER_UUID, uuid);
    }

    void setPinEnabledByUser(boolean enabled)
    {
        putBoolean(PIN_ENABLED_BY_USER, enabled);
    }

    void setTouchIdEnabled(boolean enabled)
    {
        putBoolean(TOUCH_ID_ENABLED, enabled);
    }

    void incrementFingerprintAttempts()
    {
        int attempts = preferences.getInt(FINGERPRINT_ATTEMPTS, 0);
        int incrementedCount = attempts + 1;
        putInt(FINGERPRINT_ATTEMPTS, incrementedCount);
    }

    int incrementPinAttempts()
    {
        // Example: a stored count of 2 becomes 3, and 3 is returned; that reaches MAX_PIN_ATTEMPTS
        // in PinManager, so the next foreground shows the lock screen.
        int attempts = preferences.getInt(PIN_ATTEMPTS, 0);
        int incrementedCount = attempts + 1;
        putInt(PIN_ATTEMPTS, incrementedCount);
        return incrementedCount;
    }

    int getFingerprintAttempts()
    {
        return preferences.getInt(FINGERPRINT_ATTEMPTS, 0);
    }

    long getLastActivity()
    {
        // Defaults to -1 when nothing is saved; PinManager's last > 0 check then treats the user
        // as never active and asks for the PIN.
        return preferences.getLong(LAST_ACTIVE, -1);
    }

    int getPinAttempts()
    {
        return preferences.getInt(PIN_ATTEMPTS, 0);
    }

    String getPinCode()
    {
        // The empty default makes hasPinSet false, so when protection applies the foreground check
        // sends the user to create a PIN.
        return preferences.getString(PIN_CODE, "");
    }

    String getPinManagerUuid()
    {
        return preferences.getString(PIN_MANAGER_UUID, "");
    }

    String getPinUserId()
    {
        return preferences.getString(PIN_USER_ID, "");
    }

    boolean isPinEnabledByUser()
    {
        return preferences.getBoolean(PIN_ENABLED_BY_USER, false);
    }

    boolean isTouchIdEnabled()
    {
        return preferences.getBoolean(TOUCH_ID_ENABLED, false);
    }
}
