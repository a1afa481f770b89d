/*
 * Checks that two search signals sent through the signed-in session's analytics tracker arrive at
 * the server as sg_search_signal records. Each test gets its own server and signed-in SDK, made
 * before it and closed after it. The test waits until both records are stored, then looks each one
 * up by its kind and compares its fields with the arguments given to the tracker.
 */
package com.zennetec.sdk.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.zennetec.sdk.auth.SignedInSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search signals the session's analytics tracker sends (SearchAnalytics) reach the instance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchAnalyticsTest {

    private SignedInSdk on;

    @Before
    public void signIn() throws Exception {
        // Starts the server, initializes the SDK, selects the environment and signs in, throwing
        // AssertionError if sign-in does not end with RESULT_OK.
        on = new SignedInSdk();
    }

    @After
    public void stop() throws Exception {
        // Stops the server and clears the SDK singleton, so the next test's set-up builds a new
        // SDK.
        on.close();
    }

    @Test
    public void refinementAndSelectedSuggestionAreSent() throws Exception {
        AnalyticsTracker tracker = on.sdk.getAnalyticsClient();
        tracker.trackSearchRefined("app1", "c1", "printer");
        tracker.trackAutoCompleteSuggestionSelected("pri", "printer", "recent", "c1", 2);

        // Sending happens in the background, so this runs the main looper until exactly two
        // records exist, failing after 60 seconds.
        SignedInSdk.await(() -> on.server.records().query("sg_search_signal", null).size() == 2);
        JsonObject refined = on.server.records().first("sg_search_signal", "kind=refinement");
        assertEquals("app1", refined.get("application").getAsString());
        assertEquals("c1", refined.get("config").getAsString());
        assertEquals("printer", refined.get("term").getAsString());
        JsonObject selected = on.server.records().first("sg_search_signal", "kind=autocomplete");
        assertEquals("pri", selected.get("term").getAsString());
        // The chosen suggestion text sits inside the nested signal object, while the typed prefix
        // is the top-level term.
        assertEquals("printer", selected.getAsJsonObject("signal").get("SelectedQuery").getAsString());
        assertEquals(2, selected.get("rank").getAsInt());
    }
}
