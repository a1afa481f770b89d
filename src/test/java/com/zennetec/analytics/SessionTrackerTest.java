/*
 * Checks that SessionTracker, with no activity shown, ends its session when asked and reports this
 * to its listener once. The listener records each call in order, so the test can tell a stop from
 * a start.
 */
package com.zennetec.analytics;

import com.zennetec.sdk.utils.ActionListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTrackerTest {

    /** With no activity shown the session ends, and the listener hears that it stopped (not started). */
    @Test
    public void endingTheSessionTellsTheListenerItStopped() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        SessionTracker tracker = SessionTracker.getInstance();
        tracker.setSessionListener(new ActionListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onStop() {
                calls.add("stop");
            }
        });

        // In this bare Robolectric application no activity is shown, so this call ends the
        // session.
        tracker.endSessionIfInactive(false);

        assertTrue(tracker.isEnded());
        // Exactly one stop and no start: the list must equal ["stop"].
        assertEquals(Collections.singletonList("stop"), calls);
    }
}
