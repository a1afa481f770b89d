/*
 * Signs in with a two-second access-token lifetime and waits until the token has expired on the
 * server. It then calls for the current user and checks the result: the call still succeeds, the
 * SDK holds a new access token that maps to the same user, and the refresh token is unchanged. A
 * further call must reuse the renewed token rather than refresh again.
 */
package com.zennetec.sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A call with an expired access token: TokenAuthenticator refreshes it once and retries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRefreshTest {

    private SdkOnInstance on;

    @Before
    public void signIn() throws Exception {
        on = new SdkOnInstance();
        // Set before initialize and signIn so that the token issued at sign-in is already
        // short-lived.
        on.server.tokens().setAccessTokenLifetime(Duration.ofSeconds(2));
        on.initialize();
        on.selectEnvironment();
        // signIn returns an activity result code, and anything but RESULT_OK means sign-in did not
        // finish.
        assertEquals(Activity.RESULT_OK, on.signIn());
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, pass or fail, and closes what signIn opened.
        on.close();
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheCallRetried() throws Throwable {
        String expired = on.authManager.getAccessToken();
        String refresh = on.authManager.getAuthState().getRefreshToken();
        // Polls until the server's token store no longer maps the old access token to a user,
        // which means it has expired server-side.
        SdkOnInstance.await(() -> on.server.tokens().userFor(expired) == null);
        // Lengthens the lifetime before the call so the renewed token cannot expire during the
        // rest of the test; a two-second token could force a second refresh and break the final
        // assertion.
        on.server.tokens().setAccessTokenLifetime(Duration.ofMinutes(30));

        assertEquals("u1", SdkOnInstance.call(on.sdk.getPushRegistrar().getCurrentUser()).getId());

        String renewed = on.authManager.getAccessToken();
        assertNotEquals(expired, renewed);
        assertEquals("u1", on.server.tokens().userFor(renewed));
        // The same refresh token is kept, so the refresh only replaced the access token.
        assertEquals(refresh, on.authManager.getAuthState().getRefreshToken());
        // The next call goes out with the renewed token: no second refresh.
        SdkOnInstance.call(on.sdk.getPushRegistrar().getCurrentUser());
        assertEquals(renewed, on.authManager.getAccessToken());
    }
}
