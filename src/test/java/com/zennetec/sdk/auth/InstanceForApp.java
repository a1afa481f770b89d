package com.zennetec.sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zennetec.stubs.instance.InstanceServer;

import net.openid.appauth.AuthorizationManagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.Callable;

/**
 * The instance stand-in and the sign-in host (a browser) for the whole app, whose own component
 * starts the SDK: the same set-up as SdkOnInstance, without initializing the SDK itself.
 */
public final class InstanceForApp implements AutoCloseable {

    private final SdkOnInstance on;
    public final InstanceServer server;

    public InstanceForApp() throws Exception {
        // The app made its keys at its start: they stay (SdkOnInstance would put a fresh key store in).
        Provider keyStore = Security.getProvider("AndroidKeyStore");
        on = new SdkOnInstance();
        server = on.server;
        if (keyStore != null) {
            Security.removeProvider("AndroidKeyStore");
            Security.addProvider(keyStore);
        }
    }

    /** The device's key store, which the app's start already uses: install it before the app is created. */
    public static void installKeyStore() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            AndroidKeyStoreStandIn.install();
        }
    }

    /** The instance address as the user types it. */
    public String instanceUrl() {
        return on.instanceUrl();
    }

    /**
     * Plays the browser for the SSOLoginActivity that {@code caller} started for a result, and
     * hands that activity's result back to the caller; returns the result code.
     */
    public int signIn(Activity caller) throws Exception {
        ShadowActivity.IntentForResult start = shadowOf(caller).getNextStartedActivityForResult();
        ActivityController<SSOLoginActivity> login = Robolectric.buildActivity(SSOLoginActivity.class, start.intent).setup();
        ShadowActivity.IntentForResult authorization = shadowOf(login.get()).getNextStartedActivityForResult();
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authorization.intent).setup();
        Uri page = shadowOf(management.get()).getNextStartedActivity().getData();
        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        Uri redirect = Uri.parse(connection.getHeaderField("Location"));
        connection.disconnect();
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(caller, redirect)).resume();
        ShadowActivity browser = shadowOf(management.get());
        shadowOf(login.get()).receiveResult(authorization.intent, browser.getResultCode(), browser.getResultIntent());
        await(() -> login.get().isFinishing());
        ShadowActivity done = shadowOf(login.get());
        Intent result = done.getResultIntent();
        shadowOf(caller).receiveResult(start.intent, done.getResultCode(), result);
        return done.getResultCode();
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        SdkOnInstance.await(condition);
    }

    @Override
    public void close() throws Exception {
        on.close();
    }
}
