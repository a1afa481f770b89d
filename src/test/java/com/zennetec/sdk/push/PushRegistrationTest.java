/*
 * Registers the device for push on a signed-in SDK and checks the sys_push_installation record on
 * the server. Registering stores the token together with the app name, the signed-in user u1, the
 * platform and active set to "true"; deregistering sets active to "false" on the same record.
 */
package com.zennetec.sdk.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.SignedInSdk;

import io.reactivex.Single;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Push registration of a signed-in SDK: the instance keeps the device's installation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegistrationTest {

    private SignedInSdk on;

    @Before
    public void start() throws Exception {
        on = new SignedInSdk();
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void registeringStoresTheInstallationOfTheUser() {
        PushRegistrationManager push = ServiceNowSdk.getInstance().getPushRegistrationManager();
        // The app name must be set before registering, because it is written into the
        // installation's app field.
        push.setPushAppName("requestor");

        push.registerDevice2("fcm-token-1").blockingAwait();

        // first returns the first record that matches the encoded query on the token.
        JsonObject installation = on.server.records().first("sys_push_installation", "token=fcm-token-1");
        assertEquals("requestor", installation.get("app").getAsString());
        assertEquals("u1", installation.get("user").getAsString());
        assertEquals("Google", installation.get("platform").getAsString());
        assertEquals("true", installation.get("active").getAsString());
    }

    @Test
    public void deregisteringDeactivatesTheInstallation() {
        PushRegistrationManager push = ServiceNowSdk.getInstance().getPushRegistrationManager();
        push.setPushAppName("requestor");
        push.registerDevice2("fcm-token-1").blockingAwait();

        // deregisterDevice2 takes the token as a Single, and blockingAwait waits until the server
        // has been updated.
        push.deregisterDevice2(Single.just("fcm-token-1")).blockingAwait();

        // Deregistering keeps the installation record and only sets active to "false".
        assertEquals("false", on.server.records().first("sys_push_installation", "token=fcm-token-1")
                .get("active").getAsString());
    }
}
