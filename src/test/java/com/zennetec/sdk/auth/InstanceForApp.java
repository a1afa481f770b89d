package com.zennetec.sdk.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zennetec.stubs.instance.InstanceServer;


import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
        // A test class in another sandbox (e.g. another graphics mode) installed its own copy: that one's classes are not this one's.
        if (!(Security.getProvider("AndroidKeyStore") instanceof AndroidKeyStoreStandIn)) {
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
        ActivityController<SSOLoginActivity> login = SdkOnInstance.playBrowser(start.intent, caller);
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
