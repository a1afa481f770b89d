package com.zennetec.mobilesky.ui.pin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.beautycoder.pflockscreen.security.PFSecurityException;
import com.beautycoder.pflockscreen.security.PFFingerprintPinCodeHelper;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.ServiceNowSdk;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Tracks PIN and touch ID authentication state.
 */
public class PinManager implements LifecycleObserver
{

    /**
     * Five minutes of background time; a return after more than 300,000 ms prompts for the PIN
     * again.
     */
    private static final long LOCK_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(300L);

    /**
     * At or above this many recorded PIN failures, the foreground check opens the lock screen
     * instead of the PIN prompt.
     */
    private static final int MAX_PIN_ATTEMPTS = 3;
    private boolean pinPromptEnabled = true;

    private Context context;
    private ServiceNowSdk session;
    private PinPreferences prefs;
    private SecurityPolicy securityPolicy;
    private FingerprintManagerCompat fingerprintManager;
    private FingerprintKeyManager lockController;

    /**
     * Set when the PIN prompt is shown. While it is set, going to background does not refresh the
     * last-activity time, so each return prompts again until clearAuthPending is called.
     */
    private boolean authPending;
    private boolean pinVerified;
    /**
     * A new random value for each PinManager instance. A saved value that differs marks the
     * process as restarted.
     */
    private String instanceId = UUID.randomUUID().toString();

    PinManager(Context context, ServiceNowSdk session, PinPreferences prefs, SecurityPolicy securityPolicy, FingerprintKeyManager lockController)
    {
        this.context = context;
        this.session = session;
        this.prefs = prefs;
        this.securityPolicy = securityPolicy;

        this.fingerprintManager = FingerprintManagerCompat.from(context);
        this.lockController = lockController;
    }

    private void showAuthPin()
    {
        AuthPinActivity.start(context, true);
    }

    private void showLockScreen()
    {
        LockScreenActivity.start(context);
    }

    /**
     * True when lockController reports its key as usable.
     */
    private boolean isLocked()
    {
        return lockController.isKeyUsable();
    }

    /**
     * Time since boot, unaffected by wall-clock changes. It starts from zero again after a reboot,
     * which the restart check relies on.
     */
    private long now()
    {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Needs both a stored PIN value and a true result from the check below. A PFSecurityException
     * counts as no PIN set.
     */
    private boolean hasPinSet()
    {
        boolean localValid = false;
        try
        {
            localValid = PFFingerprintPinCodeHelper.getInstance().isPinCodeEncryptionKeyExist();
        }
        catch (PFSecurityException e)
        {
            timber.log.Timber.e(e);
        }
        return !TextUtils.isEmpty(prefs.getPinCode()) && localValid;
    }

    void setPinEnabled(boolean enabled)
    {
        prefs.setPinEnabledByUser(enabled);
    }

    public void setPinVerified(boolean verified)
    {
        this.pinVerified = verified;
    }

    /**
     * Turned off while a push launch routes to its screen: the foreground prompt is then deferred
     * to the next checkLock, made by the screen the launch opens.
     */
    public void setPinPromptEnabled(boolean enabled)
    {
        this.pinPromptEnabled = enabled;
    }

    /**
     * resetLock runs both when enabling and when disabling, before the preference is written.
     */
    void setTouchIdEnabled(boolean enabled)
    {
        this.resetLock();
        prefs.setTouchIdEnabled(enabled);
    }

    public void resetLock()
    {
        lockController.enrollFingerprints();
    }

    public void recordFingerprintFailure()
    {
        prefs.incrementFingerprintAttempts();
    }

    /**
     * Records a PIN authentication failure.
     *
     * @return The updated number of failed PIN attempts.
     */
    public int recordPinFailure()
    {
        return prefs.incrementPinAttempts();
    }

    /**
     * Needs hardware, enrolled fingerprints, the user's touch ID opt-in and a usable key.
     */
    public boolean isFingerprintUsable()
    {
        return hasFingerprintHardware() && isTouchIdEnabled() && isLocked();
    }

    /**
     * Returns false when the check throws PFSecurityException.
     */
    public boolean verifyPin(String pin)
    {
        String fingerprint = prefs.getPinCode();
        boolean match = false;

        try
        {
            match = PFFingerprintPinCodeHelper.getInstance().checkPin(context, fingerprint, pin);
        }
        catch (PFSecurityException e)
        {
            timber.log.Timber.e(e);
        }

        return match;
    }

    /**
     * If PFSecurityException is thrown nothing is stored, so hasPinSet stays false. The PIN is
     * saved with getUserSysId as the stored user id.
     */
    public void savePin(String newPin)
    {
        try
        {
            String fingerprint = PFFingerprintPinCodeHelper.getInstance().encodePin(context, newPin);
            String username = session.getProperties().getUserSysId();
            String name = session.getProperties().getUserName();
            prefs.savePinCredentials(fingerprint, username, name);
        }
        catch (PFSecurityException e)
        {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Fingerprint is allowed only while fewer than two failures are recorded.
     */
    public boolean canTryFingerprint()
    {
        return prefs.getFingerprintAttempts() < 2;
    }

    public String getUserName()
    {
        return session.getProperties().getUserName();
    }

    public FingerprintManagerCompat getFingerprintManager()
    {
        return fingerprintManager;
    }

    public int getMaxPinAttempts()
    {
        return MAX_PIN_ATTEMPTS;
    }

    public int getPinAttempts()
    {
        return prefs.getPinAttempts();
    }

    public int getMaxFingerprintAttempts()
    {
        return 6;
    }

    public boolean hasFingerprintHardware()
    {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    boolean isPinEnabledByUser()
    {
        return prefs.isPinEnabledByUser();
    }

    /**
     * Runs on ON_START. With a PIN set, too many failures or a stored PIN that does not match the
     * current user opens the lock screen. Otherwise the PIN prompt appears only when no activity
     * was saved, after a restart, or after more than five minutes in background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppComesToForeground()
    {
        if (!pinPromptEnabled)
        {
            return;
        }
        boolean loggedIn    = session.isSessionValid();
        boolean required    = securityPolicy.isPolicyEnabled();
        boolean userEnabled = prefs.isPinEnabledByUser();

        // Don't display any Auth screens if app is not logged in,
        // if the feature is not required and not enabled by the user,
        // or if Auth has already been completed
        if (loggedIn && !pinVerified && (required || userEnabled))
        {
            if (hasPinSet())
            {
                // isUserChanged is true when the stored PIN matches the current user, so its
                // negation means a different user.
                if (getPinAttempts() >= MAX_PIN_ATTEMPTS || !isUserChanged())
                {
                    showLockScreen();
                }
                else
                {
                    long now    = now();
                    long last   = prefs.getLastActivity();
                    String uuid = prefs.getPinManagerUuid();

                    // A value of -1, meaning never saved or cleared, counts as no last activity.
                    boolean hasLastActive   = last > 0;
                    // now < last means the boot clock started over after a reboot. A different
                    // uuid means a new process or a new PinManager instance.
                    boolean wasRestarted    = now < last || !TextUtils.equals(instanceId, uuid);
                    // Example: last = 1,000,000 and now = 1,300,001 gives 300,001 > 300,000, so
                    // the prompt appears.
                    boolean pastMaxInactive = now - last > PinManager.LOCK_TIMEOUT_MS;

                    if (!hasLastActive || wasRestarted || pastMaxInactive)
                    {
                        authPending = true;
                        showAuthPin();
                    }
                }
            }
            else
            {
                CreatePinActivity.start(context, CreatePinActivity.PinMode.CREATE_NEW);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppGoesToBackground()
    {
        // A verified PIN holds while the app stays in the foreground; the next return checks again.
        pinVerified = false;
        // Saves the time together with this instance's id.
        if (!authPending)
        {
            prefs.saveLastActivity(now(), instanceId);
        }
    }

    /**
     * Called by the main screens on creation: with PIN protection on and the failure limit
     * reached, the lock screen opens at once instead of waiting for the next foreground.
     */
    public void checkLock()
    {
        if (!pinPromptEnabled)
        {
            // The deferred foreground prompt runs now.
            pinPromptEnabled = true;
            onAppComesToForeground();
            return;
        }
        if (session.isSessionValid() && needsUnlock() && getPinAttempts() >= MAX_PIN_ATTEMPTS)
        {
            showLockScreen();
        }
    }

    /**
     * Determines whether the user should be prompted to create a new PIN.
     */
    public boolean shouldCreatePin()
    {
        return securityPolicy.isPolicyEnabled() && !hasPinSet();
    }

    /**
     * Checks whether the stored PIN may be used by the current user.
     */
    public boolean isUserChanged()
    {
        // True when the logged-in id equals the stored id, when the logged-in id is empty, or when
        // no id is stored and the logged-in id equals getUserSysId. Two empty ids also count as
        // equal.
        String storedUserId  = prefs.getPinUserId();
        String currentUserId = session.getProperties().getUserSysId();
        String currentName   = session.getProperties().getResetPinUserSysId();
        return TextUtils.equals(currentName, storedUserId)
                || TextUtils.isEmpty(currentName)
                || (TextUtils.isEmpty(storedUserId)
                    && TextUtils.equals(currentName, currentUserId));
    }

    /**
     * Checks if a PIN is set and PIN protection is required or enabled by the user.
     */
    public boolean needsUnlock()
    {
        return hasPinSet() && (securityPolicy.isPolicyEnabled() || prefs.isPinEnabledByUser());
    }

    /**
     * Checks if a PIN has been verified since the app last came to the foreground.
     */
    public boolean isPinVerified()
    {
        return pinVerified;
    }

    public boolean isTouchIdEnabled()
    {
        return prefs.isTouchIdEnabled();
    }

    public void resetFingerprintAttempts()
    {
        prefs.clearFingerprintAttempts();
    }

    public void clearAuthPending()
    {
        authPending = false;
    }

    /**
     * Clears the PIN values that have been stored for the current user.
     */
    public void clearPinState()
    {
        // Clears only when isUserChanged is true, so a PIN stored for another user is kept.
        if (isUserChanged())
        {
            prefs.clearPinPrefs();
        }
    }

    public void clearPinAttempts()
    {
        // Clears only when isUserChanged is true, as in clearPinState.
        if (isUserChanged())
        {
            prefs.clearPinAttemptCount();
        }
    }

    public void clearPinUser()
    {
        prefs.clearPinUserId();
    }
}
