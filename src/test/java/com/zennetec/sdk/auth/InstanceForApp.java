package com.zennetec.sdk.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zennetec.stubs.instance.InstanceServer;


import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * The process ends its activities: each one the test opened that is still alive is paused, stopped and destroyed
     * by its controller, which takes its window out of the window manager. A window left there would take its next
     * layout pass in the next test, even in that test's set-up before its application exists.
     */
    public static void endActivities() throws Exception {
        List<Activity> alive = new ArrayList<>();
        for (Stage stage : Stage.values()) {
            if (stage != Stage.DESTROYED) {
                alive.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
            }
        }
        Field controller = ShadowActivity.class.getDeclaredField("controller");
        controller.setAccessible(true);
        for (Activity activity : alive) {
            ((ActivityController<?>) controller.get(shadowOf(activity))).close();
        }
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        SdkOnInstance.await(condition);
    }

    @Override
    public void close() throws Exception {
        on.close();
    }
}
