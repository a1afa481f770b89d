package com.zennetec.sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.responces.PreAuthResponse;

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
        PreAuthResponse preAuth = sdk.requestPreAuth(on.instanceUrl()).blockingGet();
        assertEquals("5.0", preAuth.getAndroid().getMinVersion());
        on.selectEnvironment();
        assertFalse(sdk.isSignedIn());

        assertEquals(Activity.RESULT_OK, on.signIn());

        assertTrue(sdk.isSignedIn());
        assertTrue(sdk.isSessionValid());
        SdkOnInstance.await(() -> "u1".equals(sdk.getUserId()));
        assertEquals("5.0", sdk.getPushRegistrar().getServerProperties().blockingGet()
                .getServerProperties().get("android.min_version"));
    }
}
