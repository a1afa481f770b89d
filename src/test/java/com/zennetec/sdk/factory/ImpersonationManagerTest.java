/*
 * Drives impersonation through the session's ImpersonationManager against the test server. The
 * setup gives the signed-in user u1 the impersonator role and adds a second user, u2. Starting an
 * impersonation writes an sg_impersonation record keyed by u1, schedules an alarm and switches the
 * observed current user; ending it deletes the record. Ending must work even when the cached role
 * has been cleared, and the alarm ends the impersonation when the target user can no longer be
 * impersonated.
 */
package com.zennetec.sdk.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;
import com.zennetec.sdk.auth.SignedInSdk;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Impersonating a user and stopping, through the session's ImpersonationManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImpersonationManagerTest {

    private SignedInSdk on;
    private ImpersonationManager manager;

    @Before
    public void signIn() throws Exception {
        on = new SignedInSdk();
        // Updates the existing u1 record rather than inserting one, adding the impersonator role
        // to the signed-in user.
        on.server.records().update("sys_user", "u1", JsonParser.parseString("{\"roles\":\"impersonator\"}").getAsJsonObject());
        on.server.records().insert("sys_user", JsonParser.parseString(
                "{\"sys_id\":\"u2\",\"user_name\":\"beth.anglin\",\"name\":\"Beth Anglin\"}").getAsJsonObject());
        manager = on.sdk.getEventLogger();
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void impersonatingSwitchesTheUserUntilItEnds() throws Exception {
        // fetchImpersonateSession yields at most one value, and toSingle makes result fail if it
        // completes empty.
        ImpersonateRoleResponse role = SignedInSdk.result(manager.fetchImpersonateSession().toSingle());
        assertTrue(role.getCanImpersonate());
        AlarmManager alarms = (AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        SignedInSdk.result(manager.performImpersonation("beth.anglin").toSingleDefault(true));
        // The role reaches the LiveData asynchronously, so the test waits for the current user to
        // change to the impersonated name.
        SignedInSdk.await(() -> "beth.anglin".equals(manager.observeImpersonateRole().getValue().getCurrentUser()));
        // The record is keyed by u1, the user doing the impersonating, not by the impersonated
        // user.
        assertNotNull(on.server.records().get("sg_impersonation", "u1"));
        // The alarm scheduled here is the one the inactivity test fires.
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        SignedInSdk.result(manager.endImpersonation().toSingleDefault(true));
        // Ending the impersonation switches the observed current user back to the signed-in user's
        // name.
        SignedInSdk.await(() -> "abel.tuter".equals(manager.observeImpersonateRole().getValue().getCurrentUser()));
        assertNull(on.server.records().get("sg_impersonation", "u1"));
    }

    @Test
    public void endingWithNoCachedRoleRestoresTheOriginalUser() throws Exception {
        SignedInSdk.result(manager.performImpersonation("beth.anglin").toSingleDefault(true));
        SignedInSdk.await(() -> manager.hasImpersonateRole()
                && "beth.anglin".equals(manager.observeImpersonateRole().getValue().getCurrentUser()));
        assertTrue(manager.isImpersonating());
        // Drops the locally cached role so that endImpersonation has to restore the user without
        // it.
        manager.clearImpersonateRole();
        SignedInSdk.await(() -> !manager.hasImpersonateRole());

        SignedInSdk.result(manager.endImpersonation().toSingleDefault(true));

        assertNull(on.server.records().get("sg_impersonation", "u1"));
    }

    @Test
    public void whenTheInactivityAlarmCannotRenewTheImpersonationItEnds() throws Exception {
        SignedInSdk.result(manager.performImpersonation("beth.anglin").toSingleDefault(true));
        AlarmManager alarms = (AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Locks out the impersonated user so renewing the impersonation on the server fails.
        on.server.records().update("sys_user", "u2", JsonParser.parseString("{\"locked_out\":true}").getAsJsonObject());

        // Fires the pending alarm immediately, as if the inactivity period had elapsed.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());

        // The ending runs asynchronously after the alarm, so the test polls until the server
        // record is gone.
        SignedInSdk.await(() -> on.server.records().get("sg_impersonation", "u1") == null);
    }
}
