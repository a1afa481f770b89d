package com.zennetec.mobilesky.ui.pin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Opened when the PIN may no longer be tried (too many failures) or belongs to another user: the
 * PIN state of the current user is cleared and the user is signed out, so only a new sign-in
 * unlocks the app.
 */
public class LockScreenActivity extends DaggerAppCompatActivity {

    PinManager pinManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, LockScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinManager.clearPinState();
        pinManager.setPinVerified(false);
        ServiceNowSdk.getInstance().signOut(getString(R.string.you_were_logged_out));
        finish();
    }
}
