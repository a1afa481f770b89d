package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennetec.mobilesky.ui.pin.PinManager;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Asks for the PIN. A correct PIN verifies the session (RESULT_OK); each wrong one counts as a
 * failure, and reaching the maximum opens the lock screen. When shown because the app came back
 * to the foreground, back cannot dismiss it.
 */
public class AuthPinActivity extends DaggerAppCompatActivity implements PinEntryLayout.PinListener {
    private static final String EXTRA_REQUIRED = "pin_required";

    PinManager pinManager;

    private PinEntryLayout pinEntry;

    public static Intent createIntent(Context context, boolean required) {
        Intent intent = new Intent(context, AuthPinActivity.class);
        intent.putExtra(EXTRA_REQUIRED, required);
        return intent;
    }

    /**
     * Started by PinManager outside an activity, so it gets a task of its own.
     */
    public static void start(Context context, boolean required) {
        Intent intent = createIntent(context, required);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, boolean required, int requestCode) {
        activity.startActivityForResult(createIntent(activity, required), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinEntry = new PinEntryLayout(this, this);
        setContentView(pinEntry);
    }

    @Override
    public void onPinEntered(String pin) {
        if (pinManager.verifyPin(pin)) {
            pinManager.clearPinAttempts();
            pinManager.resetFingerprintAttempts();
            pinManager.setPinVerified(true);
            pinManager.clearAuthPending();
            setResult(RESULT_OK);
            finish();
            return;
        }
        int attempts = pinManager.recordPinFailure();
        if (attempts >= pinManager.getMaxPinAttempts()) {
            LockScreenActivity.start(this);
            finish();
        } else {
            pinEntry.reset(true);
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(EXTRA_REQUIRED, false)) {
            // The app stays locked: leave it instead of revealing the screen below.
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
