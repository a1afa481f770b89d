package com.zennetec.sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;

import com.zennetec.sdk.SdkListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.HttpException;

/** The instance refuses the refresh: the SDK signs out and tells its listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionExpiryTest {

    private SdkOnInstance on;

    @Before
    public void signIn() throws Exception {
        on = new SdkOnInstance();
        on.initialize();
        on.selectEnvironment();
        assertEquals(Activity.RESULT_OK, on.signIn());
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void aRefusedRefreshSignsOutAndTellsTheListeners() throws Throwable {
        List<String> told = new CopyOnWriteArrayList<>();
        on.sdk.addListener(new SdkListener() {
            @Override
            public void onSessionExpired() {
                told.add("expired");
            }

            @Override
            public void storeToken(String signOutRedirectUrl, boolean keepLocalState) {
                told.add("signed out");
            }
        });
        // The session ends at the instance: the refresh token and its access tokens are revoked.
        on.server.tokens().revoke(on.authManager.getAuthState().getRefreshToken());

        try {
            SdkOnInstance.call(on.sdk.getPushRegistrar().getCurrentUser());
            fail("The call went through without a session");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }

        assertEquals(List.of("expired", "signed out"), told);
        assertFalse(on.sdk.isSignedIn());
        assertFalse(on.sdk.isSessionValid());
    }
}
