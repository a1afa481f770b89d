/*
 * Exercises the SDK's start and sign-in against the local instance server: pre-auth reading the
 * minimum Android version, a successful sign-in with its user and server properties, the
 * environment's authentication flag, a refused sign-in, and a session carried over a process
 * restart. Each test gets a fresh SdkOnInstance seeded with an OAuth client, one user and one
 * sys_properties row, and calls initialize, selectEnvironment and signIn in that order itself;
 * close stops the server and clears the SDK singleton.
 */
package com.zennetec.sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.zennetec.sdk.SdkListener;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.responces.PreAuthResponse;

import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AuthorizationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Start, pre-auth and sign-in of the SDK against the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {

    private SdkOnInstance on;

    @Before
    public void start() throws Exception {
        on = new SdkOnInstance();
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void signingInGivesTheUserAndTheServersProperties() throws Exception {
        ServiceNowSdk sdk = on.initialize();
        // 5.0 is the android.min_version row the fixture inserts into sys_properties.
        PreAuthResponse preAuth = sdk.requestPreAuth(on.instanceUrl()).blockingGet();
        assertEquals("5.0", preAuth.getAndroid().getMinVersion());
        on.selectEnvironment();
        assertFalse(sdk.isSignedIn());

        assertEquals(Activity.RESULT_OK, on.signIn());

        assertTrue(sdk.isSignedIn());
        assertTrue(sdk.isSessionValid());
        // The user id arrives after sign-in in the background, so this waits for u1, the seeded
        // user's sys_id.
        SdkOnInstance.await(() -> "u1".equals(sdk.getUserId()));
        assertEquals("5.0", sdk.getPushRegistrar().getServerProperties().blockingGet()
                .getServerProperties().get("android.min_version"));
    }

    @Test
    public void theEnvironmentTellsWhetherItsUserIsAuthenticated() throws Exception {
        ServiceNowSdk sdk = on.initialize();
        on.selectEnvironment();
        // Choosing the environment alone leaves the client unauthenticated.
        assertFalse(sdk.getSdkClient().isAuthenticated());

        assertEquals(Activity.RESULT_OK, on.signIn());

        assertTrue(sdk.getSdkClient().isAuthenticated());
    }

    @Test
    public void aRefusedSignInComesBackCancelledWithTheError() throws Exception {
        // Switches the server's sign-in to a user name other than the seeded one; the test expects
        // the authorization to be denied.
        on.server.oauth().signInAs("nobody");
        ServiceNowSdk sdk = on.initialize();
        on.selectEnvironment();

        assertEquals(Activity.RESULT_CANCELED, on.signIn());

        // The login activity returns RESULT_CANCELED and puts the AppAuth exception in its result
        // intent under key_error_code.
        AuthorizationException error = (AuthorizationException) on.result.getSerializableExtra("key_error_code");
        assertEquals("access_denied", error.error);
        assertFalse(sdk.isSignedIn());
    }

    @Test
    public void theStoredSessionIsResumedAtTheNextStart() throws Throwable {
        on.initialize();
        on.selectEnvironment();
        assertEquals(Activity.RESULT_OK, on.signIn());
        // endProcess closes activities, deletes the Firebase app and clears the SDK singleton,
        // while the key store and stored data remain, so the next initialize must find the saved
        // session.
        on.endProcess();

        List<String> told = new ArrayList<>();
        ServiceNowSdk sdk = on.initialize();
        // Added before selectEnvironment because resuming the session fires onSessionStarted
        // there; the sign-out callback is recorded to prove it is not called.
        sdk.addListener(new SdkListener() {
            @Override
            public void onSessionStarted() {
                told.add("session started");
            }

            @Override
            public void storeToken(String signOutRedirectUrl, boolean keepLocalState) {
                told.add("signed out");
            }
        });
        on.selectEnvironment();

        assertEquals(List.of("session started"), told);
        assertTrue(sdk.isSignedIn());
        // A real request shows the resumed tokens still work at the server.
        assertEquals("u1", SdkOnInstance.call(sdk.getPushRegistrar().getCurrentUser()).getId());
    }
}
