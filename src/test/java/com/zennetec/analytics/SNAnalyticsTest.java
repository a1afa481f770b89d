/*
 * Exercises the analytics engine through its public entry points and, by reflection, through
 * private fields and methods of its singletons. setUp starts a loopback HTTP server that answers
 * every request with the same session settings and points SNAnalytics at it. Each session test
 * starts a session and waits until AnalyticsSession runs. tearDown resets the engine and waits for
 * the session to stop before the server goes away. The remaining tests check parts on their own:
 * the frame pool, config parsing, reflection helpers, tap and view lookup, pending ranges, file
 * ordering and screen capture.
 */
package com.zennetec.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zennetec.sdk.analytics.AppseeFacade;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The calls of the sdk's facade (AppseeFacade) and of SNAnalytics through the engine: a session starts on the collector's answer to the device
 * report (a local HTTP server here), records screens and events only with recording consent, and at
 * its end writes its data file into the store the uploader sends from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SNAnalyticsTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the endpoint below; the
        // loopback address keeps the server off other interfaces.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request body is drained before answering, whatever the path.
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            // The session's settings: the engine reads the session id under its (blank) key.
            byte[] answer = "{\"\":\"s1\"}".getBytes(StandardCharsets.UTF_8);
            // The exact length is sent, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        SNAnalytics.setServerEndpoint("http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        SNAnalytics.reset();
        // The server stays up until the session has stopped, so a session still ending cannot run
        // on into the next test.
        waitFor(() -> !AnalyticsSession.getInstance().isRunning());
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier condition) {
        // A 60 second deadline; each round idles the main looper so tasks the engine posted there
        // run, then sleeps 20 ms to give background threads time.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.shadowMainLooper().idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<CustomEvent> recordedEvents() throws Exception {
        // eventList is private, so the session singleton's list is read by reflection.
        Field events = AnalyticsSession.class.getDeclaredField("eventList");
        events.setAccessible(true);
        return (List<CustomEvent>) events.get(AnalyticsSession.getInstance());
    }

    private static void startSession(String key) {
        // Returns only once the session runs, so callers can record right away.
        SNAnalytics.start(key, "auth");
        waitFor(() -> AnalyticsSession.getInstance().isRunning());
    }

    @Test
    public void startedSessionRecordsScreenAndEventAndQueuesThemForUpload() throws Exception {
        AppseeFacade facade = new AppseeFacade();
        facade.startSession("key-1", "auth");
        waitFor(() -> AnalyticsSession.getInstance().isRunning());
        // Consent is given through the facade's int form, and only after the session runs.
        facade.setRecordingConsent(3);

        facade.startScreen("Home");
        facade.addEvent("Opened", Collections.singletonMap("tab", "home"));

        // Screen and event are checked right after the calls with no wait, so both are recorded on
        // the calling thread.
        assertEquals("Home", ScreenTracker.getInstance().getLastScreen().getName());
        assertEquals(1, recordedEvents().size());
        assertEquals("Opened", recordedEvents().get(0).getName());

        // The end of the session writes its data file, named by the session id the collector gave.
        AnalyticsSessionManager.getInstance().post(SessionAction.END_SESSION);
        // The file is looked up before it exists; waitFor then polls until the session end has
        // written it.
        File data = AnalyticsState.INSTANCE.currentStore().getFile("s1.md");
        waitFor(data::exists);
        // listFiles(null) lists the store without a filter, so the file is among those the
        // uploader would see.
        assertTrue(AnalyticsState.INSTANCE.currentStore().listFiles(null).contains(data));
        // Written shifted by one character (the engine's report-on-exit default); its keys are blank.
        assertEquals("{\"\":\"Home\"}", StringUtils.shiftCharacters(FileStore.readText(data), 1));
    }

    @Test
    public void withoutRecordingConsentNothingIsRecorded() throws Exception {
        startSession("key-2");
        // Consent is withdrawn while the session is running, so the checks below show dropped
        // calls rather than a missing session.
        SNAnalytics.setRecordingConsent(false);

        SNAnalytics.startScreen("Hidden");
        SNAnalytics.addEvent("Ignored", Collections.singletonMap("tab", "home"));

        // Neither the session's screen name nor the tracker's last screen was set by the dropped
        // startScreen.
        assertNull(AnalyticsSession.getInstance().getScreenName());
        assertNull(ScreenTracker.getInstance().getLastScreen());
        assertTrue(recordedEvents().isEmpty());
    }

    @Test
    public void shrinkingTheFramePoolToNoneLeavesNoFrame() throws Exception {
        BitmapPool pool = new BitmapPool(2, 4, 4);
        // Shrinking from two frames to none, after which acquire returns null.
        pool.resize(0, 4, 4);
        assertNull(pool.acquire());
    }

    @Test
    public void aFractionalLoadFactorKeepsItsFraction() throws Exception {
        startSession("key-3");
        com.zennetec.analytics.Config config = new com.zennetec.analytics.Config();
        // The delta of 0 below demands exactly 0.5, so the value must not be rounded or truncated
        // to a whole number on the way in.
        config.updateSettings(new JSONObject("{\"\":0.5}"));
        assertEquals(0.5, config.getLoadFactor(), 0);
    }

    @Test
    public void varargsHelperCallsTheMethodTakingTheParameters() {
        // Worked example: "ab".concat("cd") is found by name and called with the trailing
        // argument, giving "abcd".
        assertEquals("abcd", ReflectionHelper.invokeVarargsSafely("ab", "concat", "cd"));
    }

    @Test
    public void quickTapIsReportedAsTap() {
        // The application context is registered before the detector is built.
        AppContextHolder.init((Application) RuntimeEnvironment.getApplication());
        AtomicBoolean tapped = new AtomicBoolean();
        TapDetector detector = new TapDetector(event -> tapped.set(true));

        // Down at time 0 and up at time 100 ms on the same point (10, 10): a 100 ms press with no
        // movement counts as a tap.
        detector.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        detector.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));

        assertTrue(tapped.get());
    }

    @Test
    public void touchOnLabelInClickableRowFindsTheRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout row = new LinearLayout(activity);
        row.setClickable(true);
        TextView label = new TextView(activity);
        label.setText("Label");
        // The label fills the 100 by 100 row, so a touch at (5, 5) lands on the label, which is
        // not clickable.
        row.addView(label, new LinearLayout.LayoutParams(100, 100));
        activity.setContentView(row);
        // Idling runs the layout pass, which gives the views their bounds before the hit test.
        ShadowLooper.shadowMainLooper().idle();

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);

        // The view found is the clickable row, not the label under the finger.
        assertSame(row, ViewUtils.findViewAtEvent(touch, row));
    }

    @Test
    public void aSessionRangeStillOpenWhenThePendingRangesAreTakenGoesIntoTheNextPayload() throws Exception {
        // updateSessions and both time fields are private, so the test sets up the stale state by
        // reflection and restores it afterwards.
        Field startTime = AnalyticsSession.class.getDeclaredField("startTime");
        startTime.setAccessible(true);
        Method updateSessions = AnalyticsScheduler.class.getDeclaredMethod("updateSessions");
        updateSessions.setAccessible(true);
        Field lastScanTime = WindowTracker.class.getDeclaredField("lastScanTime");
        lastScanTime.setAccessible(true);
        AnalyticsScheduler scheduler = AnalyticsScheduler.getInstance();
        // Saved so the finally block can put the window tracker back as it was.
        long scannedAt = lastScanTime.getLong(WindowTracker.getInstance());
        // The session has run a minute and the windows were last scanned a minute ago, so a range opens.
        startTime.setLong(AnalyticsSession.getInstance(), Clock.now() - 60000);
        lastScanTime.setLong(WindowTracker.getInstance(), Clock.now() - 60000);
        try {
            updateSessions.invoke(scheduler);
            // Exactly one range is pending after a single update.
            assertEquals(1, scheduler.takePending(true).size());
            // Still stale after a payload took the ranges: the open range goes on into the next one.
            updateSessions.invoke(scheduler);
            assertEquals(1, scheduler.takePending(true).size());
        } finally {
            // Restores both singletons and clears the pending list, so later tests in the same
            // process start from the same state.
            startTime.setLong(AnalyticsSession.getInstance(), 0);
            lastScanTime.setLong(WindowTracker.getInstance(), scannedAt);
            scheduler.clearPending();
        }
    }

    @Test
    public void pendingFilesOfTheSameAgeCompareEqual() throws Exception {
        Method compare = PendingFileUploader.class.getDeclaredMethod("compareFiles", File.class, File.class);
        compare.setAccessible(true);
        // Neither file exists, so File.lastModified gives 0 for both, and equal ages compare as 0.
        assertEquals(0, compare.invoke(PendingFileUploader.getInstance(), new File("a.md"), new File("b.md")));
    }

    @Test
    public void aScreenActionIsRecordedIntoTheSession() throws Exception {
        startSession("key-5");
        // With consent on, a screen action is kept as a custom event named by its text.
        SNAnalytics.setRecordingConsent(true);

        SNAnalytics.addScreenAction("Tab selected");

        assertEquals(1, recordedEvents().size());
        assertEquals("Tab selected", recordedEvents().get(0).getName());
    }

    @Test
    public void askingTwiceForTheNextMethodKeepsIt() {
        // "nothing" names no String method and is skipped; the others come back in the order
        // asked.
        Iterator<Method> methods = ReflectionHelper.iterateMethods("ab", "length", "nothing", "isEmpty").iterator();
        assertTrue(methods.hasNext());
        // A second hasNext must not move past "length", as the next() below shows.
        assertTrue(methods.hasNext());
        assertEquals("length", methods.next().getName());
        assertEquals("isEmpty", methods.next().getName());
        assertFalse(methods.hasNext());
    }

    @Test
    public void aShortListBelowAHeaderCannotScroll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 100 px header sits above a 400 px list of two rows, so both rows fit with room to
        // spare.
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(new TextView(activity), new LinearLayout.LayoutParams(100, 100));
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        column.addView(list, new LinearLayout.LayoutParams(100, 400));
        activity.setContentView(column);
        ShadowLooper.shadowMainLooper().idle();

        // Both rows are laid out as children, so no row lies outside the list.
        assertEquals(2, list.getChildCount());
        assertFalse(ViewUtils.canScroll(list));
    }

    @Test
    public void aCaptureWhoseEncoderFailsIsNotRunning() throws Exception {
        startSession("key-6");
        com.zennetec.analytics.Config config = com.zennetec.analytics.Config.getInstance();
        // errorCount, queueSize and loadFactor are private fields of the Config singleton, so
        // reflection sets them before the capture starts.
        for (String name : new String[]{"errorCount", "queueSize"}) {
            Field size = com.zennetec.analytics.Config.class.getDeclaredField(name);
            size.setAccessible(true);
            size.setInt(config, 4);
        }
        Field loadFactor = com.zennetec.analytics.Config.class.getDeclaredField("loadFactor");
        loadFactor.setAccessible(true);
        loadFactor.setDouble(config, 1);
        // The test host's encoder cannot open the capture's output, so its start fails.
        try {
            // Any exception start throws is swallowed; only the state afterwards is checked.
            ScreenCapture.getInstance().start();
        } catch (Exception expected) {
        }
        assertFalse(ScreenCapture.getInstance().isRunning());
    }
}
