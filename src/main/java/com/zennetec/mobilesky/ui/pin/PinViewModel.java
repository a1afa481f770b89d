/*
 * Holds the security settings screen's state: three observable booleans seeded from PinManager at
 * construction, plus the policy's required flag, read once. Enabling and disabling write the
 * preference through PinManager before updating the observable value. The touch ID value flows
 * back to PinManager through a permanent observer.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class PinViewModel extends ViewModel
{
    private PinManager pinManager;

    private BooleanLiveData pinEnabledData = new BooleanLiveData();
    private final BooleanLiveData fingerprintAvailableData = new BooleanLiveData();
    private final BooleanLiveData touchIdEnabledData = new BooleanLiveData();

    private boolean securityRequired;

    PinViewModel(SecurityPolicy policy, final PinManager pinManager)
    {
        this.pinManager = pinManager;
        // Read only here, so a policy change while this model lives is not seen by
        // isSecurityRequired.
        this.securityRequired       = policy.isPolicyEnabled();

        this.pinEnabledData.setValue(pinManager.isPinEnabledByUser());
        this.fingerprintAvailableData.setValue(pinManager.hasFingerprintHardware());
        this.touchIdEnabledData.setValue(pinManager.isTouchIdEnabled());

        // Each value set on touchIdEnabledData goes to setTouchIdEnabled, which also re-enrolls
        // the fingerprint key before saving the flag.
        this.touchIdEnabledData.observeForever(pinManager::setTouchIdEnabled);
    }

    public void disablePin()
    {
        pinManager.setPinEnabled(false);
        // Clear any stored values for the current user
        pinManager.clearPinState();
        pinEnabledData.setValue(false);
    }

    public void enablePin()
    {
        pinManager.setPinEnabled(true);
        pinEnabledData.setValue(true);
    }

    public BooleanLiveData getTouchIdEnabledData()
    {
        return touchIdEnabledData;
    }

    public BooleanLiveData getFingerprintAvailableData()
    {
        return fingerprintAvailableData;
    }

    public boolean isPinEnabled()
    {
        // Reads the stored preference rather than pinEnabledData.
        return pinManager.isPinEnabledByUser();
    }

    public BooleanLiveData getPinEnabledData()
    {
        return pinEnabledData;
    }

    public boolean isSecurityRequired()
    {
        return securityRequired;
    }

    public boolean isUnlockRequired()
    {
        return pinManager.needsUnlock();
    }
}
