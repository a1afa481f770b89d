package com.zennetec.mobilesky.ui.environments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.sdk.auth.AuthIntentLauncher;

import dagger.android.AndroidInjection;

/**
 * The activity sign-in returns to (the return activity passed to SSOLoginActivity and the target
 * AuthIntentLauncher wraps authentication intents for). On a fresh launch it starts the wrapped
 * intent, then closes, so the screen below it receives the result.
 */
public class SSOReturnActivity extends AppCompatActivity {
    AuthIntentLauncher authManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        authManager.handleAuthIntent(this, savedInstanceState);
        finish();
    }
}
