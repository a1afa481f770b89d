/*
 * Runs the app under Robolectric against the instance that AppOnInstance sets up, and checks how
 * the launcher handles a sign-in that comes back cancelled and a sign-in result that carries no
 * data. Each test builds its own AppOnInstance in the field on, and tearDown ends that process
 * after every test. The key store is installed once for the class, before any test runs.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.environments.StackTraceActivity;
import com.zennetec.mobilesky.ui.error.DetailedErrorDialogFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A sign-in that the instance refuses, from the launcher on the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class SignInErrorsTest {

    /**
     * The app and instance of the running test; each test assigns it first, so tearDown can end
     * what that test started.
     */
    private AppOnInstance on;

    /**
     * Runs once before any test, so the key store is in place for every AppOnInstance the tests
     * create.
     */
    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        // Ends the process of this test's AppOnInstance; JUnit runs it even when the test fails.
        AppOnInstance.endProcess(on);
    }

    /** The instance refuses the user: the launcher keeps the added environment listed, and the error's details open its stack trace. */
    @Test
    public void aRefusedSignInKeepsTheEnvironmentListedAndOpensItsStackTrace() throws Exception {
        on = new AppOnInstance();
        // With the OAuth sign-in set to the user "nobody", the sign-in below is expected to come
        // back with RESULT_CANCELED.
        on.instance.server.oauth().signInAs("nobody");
        EnvironmentsActivity launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        // The environment added before the failed sign-in must still show its instance URL on the
        // launcher.
        assertEquals(Activity.RESULT_CANCELED, on.instance.signIn(launcher));
        AppOnInstance.shows(launcher, on.instance.instanceUrl());

        // Tapping the snackbar's details action puts the detailed error dialog among the
        // launcher's fragments.
        AppOnInstance.tap(launcher, launcher.getString(R.string.detailed_error_handler_snackbar_action_text));
        DetailedErrorDialogFragment details = null;
        // Keeps the last DetailedErrorDialogFragment found; any other fragment leaves details as
        // it was.
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            details = fragment instanceof DetailedErrorDialogFragment ? (DetailedErrorDialogFragment) fragment : details;
        }
        ((AlertDialog) details.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the work the neutral button queued, so the stack-trace screen has been started
        // before the loop looks for it.
        ShadowLooper.idleMainLooper();
        Intent trace;
        // Passes over other started activities until the intent for StackTraceActivity comes up.
        do {
            trace = shadowOf(launcher).getNextStartedActivity();
        } while (!StackTraceActivity.class.getName().equals(trace.getComponent().getClassName()));
        // Builds the stack-trace screen from that intent; its text must name the authorization
        // exception.
        StackTraceActivity screen = Robolectric.buildActivity(StackTraceActivity.class, trace).setup().get();
        assertTrue(AppOnInstance.describe(screen).contains("net.openid.appauth.AuthorizationException"));
    }

    /** A sign-in result that comes back without data is ignored: the launcher stays open. */
    @Test
    public void aSignInResultWithoutDataIsIgnored() throws Exception {
        on = new AppOnInstance();
        EnvironmentsActivity launcher = on.openLauncher().get();
        // Delivers request code 1001 with RESULT_CANCELED and a null Intent, straight to the
        // launcher.
        launcher.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertFalse(launcher.isFinishing());
    }
}
