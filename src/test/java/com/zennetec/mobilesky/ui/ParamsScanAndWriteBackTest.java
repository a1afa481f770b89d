/*
 * Robolectric tests that seed records through `Records`, start the app and reach `ParamsActivity`
 * from a folder report or a record's action. The activity is then built from the intent that
 * `TabsActivity` started for a result. In the report tests, `ParamsActivity`'s result is handed
 * back to the tabs through `receiveResult`, and each test waits for the list to load before
 * counting its rows. `scan` feeds the `BarcodeView`'s camera preview callback a generated NV21
 * frame showing a QR code, built by `picture`, until a caller's condition holds; `find` locates
 * the scanner's views. `tearDown` ends the harness's process after each test.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment;
import com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment;
import com.zennetec.mobilesky.ui.params.input.text.ParamInputEditTextFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * A report's QR parameter is filled by the parameter screen's scanner from a picture of the code,
 * and the report runs with it; a record's action whose form is a screen of its own writes its
 * parameter back from the parameter screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamsScanAndWriteBackTest {

    /**
     * Used only as the title of the `sg_action` record in the write-back test; no assertion reads
     * it.
     */
    private static final String TITLE = "Describe the fault of the printer, what it shows, what was tried and who should know of it";

    /**
     * JUnit makes a new instance for each test, so this is null until a test assigns it;
     * `tearDown` passes whatever it holds to `endProcess`.
     */
    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        // Runs once, before any test of the class.
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    @Test
    public void scansACodeIntoAParameterFromADecodedPicture() throws Exception {
        // The device has a back camera, which the user lets the app use.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The scanner needs the CAMERA permission granted on the application itself before it can
        // open the camera added just above.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        insert(records, "sg_tab", "order", "1", "type", "Applications", "title", "Apps");
        insert(records, "incident", "number", "INC1");
        insert(records, "incident", "number", "INC2");
        // The document's `sys_id` links the parameter and the folder report to it; "fields" names
        // the one column the list shows.
        String byNumber = insert(records, "sg_document", "type", "List", "name", "incident", "title", "Incident",
                "table", "incident", "fields", "number");
        // `"input"` `"QR"` makes the parameter screen offer the scanner, and the parameter must be
        // filled before Submit.
        insert(records, "sg_param", "document", byNumber, "name", "number", "title", "Number", "type", "Text",
                "input", "QR", "mandatory", "true");
        // The inner insert returns the application's `sys_id`, which becomes the folder's
        // "application" field.
        String folder = insert(records, "sg_folder", "application", insert(records, "sg_application", "name", "Service desk"), "name", "Work");
        insert(records, "sg_folder_report", "folder", folder, "name", "Incident by code", "document", byNumber);
        ActivityController<EnvironmentsActivity> launcher = on.openLauncher();
        on.addEnvironment(launcher.get());
        TabsActivity tabs = on.openMain(on.signIn(launcher.get())).get();
        AppOnInstance.tap(tabs, "Service desk");
        AppOnInstance.tap(tabs, "Incident by code");
        // Robolectric records a started activity but does not launch it, so the test builds
        // `ParamsActivity` from that same intent.
        ShadowActivity.IntentForResult start = shadowOf(tabs).getNextStartedActivityForResult();
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, start.intent).setup().get();
        AppOnInstance.shows(params, "Number");

        // The camera hands in a picture of the QR code of INC2; the scanner decodes it into the parameter.
        scan(params, "INC2", () -> "INC2".contentEquals(((TextView) params.findViewById(R.id.input)).getText()));

        AppOnInstance.tap(params, "Submit");
        // Values come back as a list whose `toString` has no spaces, so two entries read
        // "[INC1,INC3]".
        assertEquals("[INC2]", ParamsActivity.getResultParamValues(shadowOf(params).getResultIntent()).toString());
        // The folders run the report with the code: its list holds the one incident.
        shadowOf(tabs).receiveResult(start.intent, shadowOf(params).getResultCode(), shadowOf(params).getResultIntent());
        ListTemplateFragment list = AppOnInstance.shown(tabs, ListTemplateFragment.class);
        // The list fills asynchronously; counting before the adapter exists or has rows would read
        // zero or fail.
        InstanceForApp.await(() -> list.getRecyclerView().getAdapter() != null && list.getRecyclerView().getAdapter().getItemCount() > 0);
        // Of the two incidents, only INC2 matches the scanned number.
        assertEquals(1, list.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void takesManyEntriesOfAParameterReviewsThemAndRunsTheReportWithThem() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        insert(records, "sg_tab", "order", "1", "type", "Applications", "title", "Apps");
        for (String number : new String[] {"INC1", "INC2", "INC3"}) {
            insert(records, "incident", "number", number);
        }
        String byNumbers = insert(records, "sg_document", "type", "List", "name", "incident", "title", "Incident",
                "table", "incident", "fields", "number");
        insert(records, "sg_param", "document", byNumbers, "name", "number", "title", "Numbers", "type", "Text",
                "input", "QR", "multi_entry", "true", "max_entries", "5");
        String folder = insert(records, "sg_folder", "application", insert(records, "sg_application", "name", "Service desk"), "name", "Work");
        insert(records, "sg_folder_report", "folder", folder, "name", "Incidents by codes", "document", byNumbers);
        TabsActivity tabs = on.startMain();
        AppOnInstance.tap(tabs, "Service desk");
        AppOnInstance.tap(tabs, "Incidents by codes");
        ShadowActivity.IntentForResult start = shadowOf(tabs).getNextStartedActivityForResult();
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, start.intent).setup().get();
        // The report's one parameter takes many entries: a scanned code is one, a code typed and entered another.
        ParamsMultiEntryFragment entries = AppOnInstance.shown(params, ParamsMultiEntryFragment.class);
        // The review button enables once the fragment holds an entry, so this scan ends when INC1
        // has been taken.
        scan(params, "INC1", entries.binding.reviewButton.footerButton::isEnabled);
        // After a scan the input must be enabled and empty again; typing earlier could mix text
        // into the scanned entry.
        InstanceForApp.await(() -> params.findViewById(R.id.input) != null && params.findViewById(R.id.input).isEnabled()
                && ((TextView) params.findViewById(R.id.input)).length() == 0);
        TextView input = params.findViewById(R.id.input);
        input.setText("INC3");
        // Enter adds the typed text as the second entry, so the review label counts 2.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Review stays on the phone's screen under the scanner: a finger reaches it.
        View review = AppOnInstance.shows(params, params.getString(R.string.review_button_with_count, 2));
        AppOnInstance.finger(review, review.getWidth() / 2f, review.getWidth() / 2f);
        // The review lists both entries.
        AppOnInstance.shown(params, ParamsMultiEntryReviewFragment.class);
        AppOnInstance.shows(params, "INC1");
        AppOnInstance.shows(params, "INC3");
        AppOnInstance.tap(params, "Submit");
        // Both entries reach the result in the order they were taken.
        assertEquals("[INC1,INC3]", ParamsActivity.getResultParamValues(shadowOf(params).getResultIntent()).toString());
        // The folders run the report with both codes: its list holds two of the three incidents.
        shadowOf(tabs).receiveResult(start.intent, shadowOf(params).getResultCode(), shadowOf(params).getResultIntent());
        ListTemplateFragment list = AppOnInstance.shown(tabs, ListTemplateFragment.class);
        InstanceForApp.await(() -> list.getRecyclerView().getAdapter() != null && list.getRecyclerView().getAdapter().getItemCount() > 0);
        // INC1 and INC3 match; INC2 does not, so two of the three rows show.
        assertEquals(2, list.getRecyclerView().getAdapter().getItemCount());
    }

    /** A parameter that takes many entries with no maximum set takes a code typed and entered. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void takesAnEntryOfAParameterWithNoMaximum() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        insert(records, "sg_tab", "order", "1", "type", "Applications", "title", "Apps");
        String byNumbers = insert(records, "sg_document", "type", "List", "name", "incident", "title", "Incident",
                "table", "incident", "fields", "number");
        // Unlike the test above, no `"max_entries"` is set, and no incident records exist; only
        // the entry count is checked.
        insert(records, "sg_param", "document", byNumbers, "name", "number", "title", "Numbers", "type", "Text",
                "input", "QR", "multi_entry", "true");
        String folder = insert(records, "sg_folder", "application", insert(records, "sg_application", "name", "Service desk"), "name", "Work");
        insert(records, "sg_folder_report", "folder", folder, "name", "Incidents by codes", "document", byNumbers);
        TabsActivity tabs = on.startMain();
        AppOnInstance.tap(tabs, "Service desk");
        AppOnInstance.tap(tabs, "Incidents by codes");
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, shadowOf(tabs).getNextStartedActivityForResult().intent).setup().get();
        AppOnInstance.shown(params, ParamsMultiEntryFragment.class);
        TextView input = params.findViewById(R.id.input);
        input.setText("INC3");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The review button's label carries the count of entries taken, here 1.
        AppOnInstance.shows(params, params.getString(R.string.review_button_with_count, 1));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecordsActionTakesItsParameterOnItsOwnScreenAndWritesItBack() throws Exception {
        on = new AppOnInstance();
        Records records = on.instance.server.records();
        // Records are inserted with explicit `sys_id`s so the document can name its action
        // `"describe"` and the record can be looked up as `"inc001"`.
        records.insert("incident", AppOnInstance.record("sys_id", "inc001", "number", "INC001", "short_description", "Printer"));
        records.insert("sg_document", AppOnInstance.record("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description,number", "detail", "true", "actions", "describe"));
        // `"form"` `"FullScreen"` makes the action open `ParamsActivity` instead of an in-page
        // field; "field" names the column written back.
        records.insert("sg_action", AppOnInstance.record("sys_id", "describe", "table", "incident", "title", TITLE,
                "field", "short_description", "form", "FullScreen"));
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        EnvironmentsActivity launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        TabsActivity main = on.openMain(on.signIn(launcher)).get();
        // Tapping the row with the record's description opens its detail form, because the
        // document sets "detail".
        AppOnInstance.tap(main, "Printer");
        AppOnInstance.shown(main, FormScreenFragment.class);
        // Tapping the field's label starts the action for that field.
        AppOnInstance.tap(main, "short_description");
        // The action's form is a screen of its own: the parameter screen writes the value back itself.
        ShadowActivity.IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, start.intent).setup().get();
        AppOnInstance.shown(params, ParamInputEditTextFragment.class);
        // The text field asks the keyboard for text.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) params.findViewById(R.id.editText)).getInputType() & InputType.TYPE_MASK_CLASS);
        ((TextView) params.findViewById(R.id.editText)).setText("Toner empty");
        // Submit writes the value to the instance from the parameter screen itself; no result goes
        // back to `main`.
        AppOnInstance.tap(params.findViewById(R.id.submitButton));
        // The screen finishes only after the write; reading the record earlier would still find
        // "Printer".
        InstanceForApp.await(params::isFinishing);
        assertEquals("Toner empty", records.get("incident", "inc001").get("short_description").getAsString());
        // The instance's answer refreshes the record behind the screen: it shows the written value.
        AppOnInstance.shows(main, "Toner empty");
    }

    /** The screen's scanner is handed camera pictures of the text's QR code until the screen has taken it. */
    static void scan(Activity screen, String text, Callable<Boolean> taken) throws Exception {
        // The display gives the scanner's preview a surface, and the camera's preview starts on it.
        BarcodeView scanner = find(screen.getWindow().getDecorView(), BarcodeView.class);
        // The preview size and the texture view's width are only known after layout; `picture`
        // needs the size, and the surface needs a non-zero width.
        InstanceForApp.await(() -> scanner.getPreviewSize() != null && find(scanner, TextureView.class).getWidth() > 0);
        TextureView surface = find(scanner, TextureView.class);
        // A surface is handed to the `TextureView`, and its listener is called directly, so the
        // scanner starts the camera preview on it.
        SurfaceTexture texture = new SurfaceTexture(0);
        surface.setSurfaceTexture(texture);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, surface.getWidth(), surface.getHeight());
        // The frame must match the preview's dimensions, since the decoder reads it as a buffer of
        // that size.
        byte[] picture = picture(text, scanner.getPreviewSize().width, scanner.getPreviewSize().height);
        // Each poll digs the camera out of the scanner by reflection, because the camera can open
        // or reopen between polls; any missing link leaves `frame` null and the poll only idles.
        InstanceForApp.await(() -> {
            CameraManager camera = scanner.getCameraInstance() == null ? null
                    : ReflectionHelpers.callInstanceMethod(scanner.getCameraInstance(), "getCameraManager");
            ShadowCamera device = camera == null || camera.getCamera() == null ? null : shadowOf(camera.getCamera());
            Camera.PreviewCallback frame = device == null ? null : ReflectionHelpers.getField(device, "previewCallback");
            // Runs queued main-thread work, such as the camera opening and the decoder's result
            // posting back.
            ShadowLooper.idleMainLooper();
            // A frame is handed over only while a callback is registered, the preview runs, and
            // the code is not yet taken, so one decoded frame does not become two entries.
            if (frame != null && scanner.isPreviewActive() && !taken.call()) {
                // The camera hands the scanner's one-shot callback one frame, as a device does.
                ReflectionHelpers.setField(device, "previewCallback", null);
                frame.onPreviewFrame(picture, camera.getCamera());
            }
            // `await` repeats this block until the screen reports the code taken.
            return taken.call();
        });
    }

    /** A camera frame (NV21) showing the text's QR code in its middle. */
    private static byte[] picture(String text, int width, int height) throws Exception {
        // The code takes half the shorter side; for example, a 640×480 preview gives a 240×240
        // code.
        int side = Math.min(width, height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luma plane followed by interleaved chroma at a quarter resolution:
        // 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the picture is grey-scale; the luma bytes are all overwritten
        // below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Centring offsets: (640−240)/2 = 200, so columns 200 to 439 map to code columns 0
                // to 239.
                int cx = x - (width - side) / 2;
                int cy = y - (height - side) / 2;
                // Code modules are black (0) and everything else, including the margin around the
                // code, is white (255).
                frame[y * width + x] = (byte) (cx >= 0 && cy >= 0 && cx < side && cy < side && code.get(cx, cy) ? 0 : 255);
            }
        }
        return frame;
    }

    /**
     * Searches depth-first in pre-order and returns the first match, or null when none of the
     * subtree matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String insert(Records records, String table, String... fields) {
        // `fields` are name/value pairs in turn, passed to `record`; the return is the `sys_id`
        // the insert assigned, which later records use as a link.
        return records.insert(table, AppOnInstance.record(fields)).get("sys_id").getAsString();
    }
}
