package com.zennetec.mobilesky.ui.pin;

import android.app.KeyguardManager;
import android.content.res.Resources;

import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;

import java.security.GeneralSecurityException;

/**
 * Checks that the device has a screen lock (PIN, pattern or password) when the instance requires
 * one. Without it the user is signed out before the exception is thrown, so callers catch an
 * already signed-out session.
 */
public class KeyguardPinChecker {

    private final KeyguardManager keyguardManager;
    private final Resources resources;
    private final ServiceNowSdk policy;

    public KeyguardPinChecker(KeyguardManager keyguardManager, Resources resources, ServiceNowSdk policy) {
        this.keyguardManager = keyguardManager;
        this.resources = resources;
        this.policy = policy;
    }

    public void ensureDeviceSecure() throws GeneralSecurityException {
        if (!keyguardManager.isKeyguardSecure()) {
            timber.log.Timber.e("Device has no screen lock, logging the user out.");
            policy.signOut(resources.getString(R.string.error_occurred_contact_admin));
            throw new GeneralSecurityException("Device has no screen lock, logging the user out");
        }
    }
}
