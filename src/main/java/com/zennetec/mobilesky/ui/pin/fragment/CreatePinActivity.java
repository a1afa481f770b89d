package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.requestor.R;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Creates or changes the PIN: the new PIN is entered twice and saved only when both entries
 * match. A mismatch starts over. RESULT_OK means a PIN was saved.
 */
public class CreatePinActivity extends DaggerAppCompatActivity implements PinEntryLayout.PinListener {
    private static final String EXTRA_PIN_MODE = "pin_mode";

    public enum PinMode {
        CREATE_NEW,
        CHANGE_PIN
    }

    PinManager pinManager;

    private PinEntryLayout pinEntry;
    /**
     * The first entry while the confirmation is awaited; null while the first is being typed.
     */
    private String firstEntry;

    public static Intent createIntent(Context context, PinMode mode) {
        Intent intent = new Intent(context, CreatePinActivity.class);
        intent.putExtra(EXTRA_PIN_MODE, mode);
        return intent;
    }

    /**
     * Started outside an activity (by PinManager on foreground), so it gets a task of its own.
     */
    public static void start(Context context, PinMode mode) {
        Intent intent = createIntent(context, mode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Activity activity, PinMode mode, int requestCode) {
        activity.startActivityForResult(createIntent(activity, mode), requestCode);
    }

    public static void startForResult(Activity activity, PinMode mode, int requestCode) {
        start(activity, mode, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinEntry = new PinEntryLayout(this, this);
        setContentView(pinEntry);
    }

    @Override
    public void onPinEntered(String pin) {
        if (firstEntry == null) {
            firstEntry = pin;
            pinEntry.reset(false);
            return;
        }
        if (!firstEntry.equals(pin)) {
            firstEntry = null;
            pinEntry.reset(true);
            return;
        }
        pinManager.savePin(pin);
        pinManager.clearPinAttempts();
        Toast.makeText(this, R.string.pin_code_saved, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
