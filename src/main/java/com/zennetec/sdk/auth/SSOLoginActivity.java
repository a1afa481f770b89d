package com.zennetec.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.browser.callback.ActivityLauncher;

import javax.inject.Inject;

/**
 * Signs the user in to the current environment: opens the instance's authorization page
 * (oauth_auth.do) through AppAuth, hands the answer to AuthManager, which exchanges the code at
 * oauth_token.do and stores the session, and returns the result to the caller. AppAuth opens the
 * page through the caller's return activity (AuthIntentLauncher). RESULT_OK carries an intent for
 * the caller's return activity; RESULT_CANCELED carries the AuthorizationException, if any, under
 * "key_error_code".
 */
public class SSOLoginActivity extends AppCompatActivity {
    private static final String EXTRA_REMOTE_ONLY = "remoteOnly";
    private static final String EXTRA_RETURN_ACTIVITY = "returnActivity";
    private static final String EXTRA_ERROR_CODE = "key_error_code";
    private static final int REQUEST_AUTHORIZATION = 100;

    @Inject
    AuthManager authManager;

    @Inject
    ActivityLauncher callback;

    @Inject
    ServiceNowSdk serviceNowSdk;

    public static void start(Activity activity, int requestCode, boolean remoteOnly, Class<? extends Activity> returnActivity) {
        Intent intent = new Intent(activity, SSOLoginActivity.class);
        intent.putExtra(EXTRA_REMOTE_ONLY, remoteOnly);
        intent.putExtra(EXTRA_RETURN_ACTIVITY, returnActivity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceNowSdk.getInstance().getEnvironmentComponent().injectSsoLogin(this);
        if (savedInstanceState == null) {
            Intent loginIntent = authManager.createLoginIntent(getIntent().getBooleanExtra(EXTRA_REMOTE_ONLY, false));
            if (loginIntent == null) {
                finishWithError(null);
                return;
            }
            AuthIntentLauncher.forwardAuthIntent(this, loginIntent, (Class) getIntent().getSerializableExtra(EXTRA_RETURN_ACTIVITY));
            startActivityForResult(loginIntent, REQUEST_AUTHORIZATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_AUTHORIZATION) {
            return;
        }
        if (data == null) {
            finishWithError(null);
            return;
        }
        authManager.handleAuthResponse(data, this::finishSignedIn, this::finishWithError,
                () -> finishWithError(null), authManager.isSsoEnabled(), getResources());
    }

    private void finishSignedIn() {
        runOnUiThread(() -> {
            serviceNowSdk.onLogin();
            serviceNowSdk.onSessionStarted();
            Intent result = new Intent(this, (Class<?>) getIntent().getSerializableExtra(EXTRA_RETURN_ACTIVITY));
            setResult(RESULT_OK, result);
            finish();
        });
    }

    private void finishWithError(net.openid.appauth.AuthorizationException exception) {
        runOnUiThread(() -> {
            Intent result = new Intent();
            if (exception != null) {
                result.putExtra(EXTRA_ERROR_CODE, exception);
            }
            setResult(RESULT_CANCELED, result);
            finish();
        });
    }
}
