/*
 * Robolectric tests that each build their own app on a fake instance, seed configuration records,
 * start the main screen and carry a whole flow to its end. The search flows go by speech, by a
 * camera picture, through a screen turn and through a stop and restart, and each ends with a
 * search-history row on the server. The offline flows cover downloading the cache, the background
 * switch, clearing after confirmation, a snackbar when the download finishes, and going online
 * from a dialog. The main screen's activities started for a result are not run by Robolectric, so
 * the tests build them from the captured intent and return their result through finished. on is
 * set inside each test and ended in tearDown.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.offline.ClearCacheConfirmationDialogFragment;
import com.zennetec.mobilesky.ui.offline.GoOnlineAndSyncDialogFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.voice.VoiceInputModalActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Voice and photo search, the outbox and offline dialogs, and the app's other screens, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineAndMoreTest {

    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    /** The classes in the default sandbox find no key store of this sandbox's classes. */
    @AfterClass
    public static void leaveDevice() {
        java.security.Security.removeProvider("AndroidKeyStore");
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    @Test
    public void searchBySpeechThenByPhoto() throws Exception {
        on = new AppOnInstance();
        // This row goes straight into the server's record store, while on.insert below returns the
        // stored record for later references.
        on.instance.server.records().insert("incident", AppOnInstance.record("number", "INC001", "short_description", "Printer jammed"));
        JsonObject incidents = on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "number,short_description");
        // vision set to true turns on photo search. sources refers to the incidents document by
        // its sys_id.
        JsonObject config = on.insert("sg_search_config", "title", "Search incidents", "sources", id(incidents), "vision", "true");
        // The launcher points at the search config and turns on voice search.
        JsonObject home = on.insert("sg_applet_launcher", "title", "Home", "search_config", id(config), "voice_search", "true");
        // The single tab is type ALP and shows this launcher.
        on.insert("sg_tab", "order", "1", "type", "ALP", "title", "Home", "applet_launcher", id(home));
        // The device has a microphone and a camera, a speech recogniser, and the user allows both.
        shadowOf(on.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        shadowOf(on.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // A recogniser service is registered under the RecognitionService interface's action, so
        // SpeechRecognizer finds a recogniser on the device.
        ComponentName recognizer = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(on.app.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(on.app.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        TabsActivity main = on.startMain();

        AppOnInstance.shown(main, com.zennetec.mobilesky.ui.homepage.AlpFragment.class);
        // The search control is found by content description and may show only once the launcher
        // has loaded, so the test polls for it.
        InstanceForApp.await(() -> described(main, main.getString(R.string.search)) != null);
        described(main, main.getString(R.string.search)).performClick();
        View search = AppOnInstance.shown(main, GlobalSearchFragment.class).requireView();
        // The search bar's microphone opens the voice input screen, which hears "printer".
        InstanceForApp.await(() -> search.findViewById(R.id.iv_icon_search).getVisibility() == View.VISIBLE);
        AppOnInstance.tap(search.findViewById(R.id.iv_icon_search));
        // The voice screen is captured as an intent and not started, so it is built here from that
        // intent.
        ShadowActivity.IntentForResult voice = shadowOf(main).getNextStartedActivityForResult();
        // setup runs the activity through create, start and resume.
        ActivityController<VoiceInputModalActivity> listening = Robolectric.buildActivity(VoiceInputModalActivity.class, voice.intent).setup();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("printer")));
        // The results go to the most recently created SpeechRecognizer, which is the one the voice
        // screen started.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        finished(main, voice, listening.get());
        // A search-history row with term printer shows the heard word was searched.
        InstanceForApp.await(() -> on.instance.server.records().first("sg_search_history", "term=printer") != null);

        // Cleared, the bar offers the camera: the user takes a red picture and picks the label it gets.
        AppOnInstance.tap(search.findViewById(R.id.clearTextButton));
        InstanceForApp.await(() -> search.findViewById(R.id.iv_icon_search_camera).getVisibility() == View.VISIBLE);
        AppOnInstance.tap(search.findViewById(R.id.iv_icon_search_camera));
        // The main screen starts the upload screen, and the upload screen in turn asks for the
        // camera; both intents are captured.
        ShadowActivity.IntentForResult photo = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<ImageUploadActivity> upload = Robolectric.buildActivity(ImageUploadActivity.class, photo.intent).setup();
        ShadowActivity.IntentForResult camera = shadowOf(upload.get()).getNextStartedActivityForResult();
        // The picture is a 64 by 48 solid red image.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The camera app writes the picture where the app's file provider points (its cache directory).
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is named by the output URI's last path segment, so it is the file the upload
        // screen will read.
        try (OutputStream out = new FileOutputStream(new File(on.app.getCacheDir(), output.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data is enough because the picture is read from the output URI and not
        // from the result intent.
        shadowOf(upload.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Tapping the text "Red" picks that label, which is then searched.
        AppOnInstance.tap(upload.get(), "Red");
        finished(main, photo, upload.get());
        InstanceForApp.await(() -> on.instance.server.records().first("sg_search_history", "term=Red") != null);
    }

    @Test
    public void aPhotoTakenWhileTheScreenTurnsIsStillSearched() throws Exception {
        on = new AppOnInstance();
        JsonObject incidents = on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "number,short_description");
        JsonObject config = on.insert("sg_search_config", "title", "Search incidents", "sources", id(incidents), "vision", "true");
        // The launcher record is inserted inline and its sys_id goes straight into the tab.
        on.insert("sg_tab", "order", "1", "type", "ALP", "title", "Home", "applet_launcher",
                id(on.insert("sg_applet_launcher", "title", "Home", "search_config", id(config))));
        shadowOf(on.app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(on.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        TabsActivity main = on.startMain();

        AppOnInstance.shown(main, com.zennetec.mobilesky.ui.homepage.AlpFragment.class);
        InstanceForApp.await(() -> described(main, main.getString(R.string.search)) != null);
        described(main, main.getString(R.string.search)).performClick();
        View search = AppOnInstance.shown(main, GlobalSearchFragment.class).requireView();
        InstanceForApp.await(() -> search.findViewById(R.id.iv_icon_search_camera).getVisibility() == View.VISIBLE);
        AppOnInstance.tap(search.findViewById(R.id.iv_icon_search_camera));
        ShadowActivity.IntentForResult photo = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<ImageUploadActivity> upload = Robolectric.buildActivity(ImageUploadActivity.class, photo.intent).setup();
        ShadowActivity.IntentForResult camera = shadowOf(upload.get()).getNextStartedActivityForResult();
        // The screen turns while the camera app is open: the camera is not started a second time.
        upload.recreate();
        // peek leaves the queue as it is; the check fails only if the recreated screen asked for
        // image capture again.
        ShadowActivity.IntentForResult next = shadowOf(upload.get()).peekNextStartedActivityForResult();
        assertFalse(next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()));
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The first camera intent's URI is used, because the recreated screen did not ask again.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(on.app.getCacheDir(), output.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picture the camera wrote is the one the turned screen reads and labels.
        shadowOf(upload.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppOnInstance.tap(upload.get(), "Red");
        finished(main, photo, upload.get());
        InstanceForApp.await(() -> on.instance.server.records().first("sg_search_history", "term=Red") != null);
    }

    @Test
    public void labelsThatComeWhileTheUserIsAwayWaitForTheReturn() throws Exception {
        on = new AppOnInstance();
        JsonObject incidents = on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "number,short_description");
        JsonObject config = on.insert("sg_search_config", "title", "Search incidents", "sources", id(incidents), "vision", "true");
        on.insert("sg_tab", "order", "1", "type", "ALP", "title", "Home", "applet_launcher",
                id(on.insert("sg_applet_launcher", "title", "Home", "search_config", id(config))));
        shadowOf(on.app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(on.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        TabsActivity main = on.startMain();
        AppOnInstance.shown(main, com.zennetec.mobilesky.ui.homepage.AlpFragment.class);
        InstanceForApp.await(() -> described(main, main.getString(R.string.search)) != null);
        described(main, main.getString(R.string.search)).performClick();
        View search = AppOnInstance.shown(main, GlobalSearchFragment.class).requireView();
        InstanceForApp.await(() -> search.findViewById(R.id.iv_icon_search_camera).getVisibility() == View.VISIBLE);
        AppOnInstance.tap(search.findViewById(R.id.iv_icon_search_camera));
        ShadowActivity.IntentForResult photo = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<ImageUploadActivity> upload = Robolectric.buildActivity(ImageUploadActivity.class, photo.intent).setup();
        ShadowActivity.IntentForResult camera = shadowOf(upload.get()).getNextStartedActivityForResult();
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(on.app.getCacheDir(), output.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(upload.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The user leaves the screen before the labels come; they show once the user is back.
        upload.pause().stop();
        // The recognition modal is present even while the screen is stopped.
        AppOnInstance.shown(upload.get(), ImageRecognitionModalFragment.class);
        // Returning to the screen lets the labels that arrived while it was away show, so "Red"
        // can be tapped.
        upload.start().resume();
        AppOnInstance.tap(upload.get(), "Red");
        finished(main, photo, upload.get());
        InstanceForApp.await(() -> on.instance.server.records().first("sg_search_history", "term=Red") != null);
    }

    @Test
    public void downloadTheCacheThenClearItAfterConfirming() throws Exception {
        on = new AppOnInstance();
        // This property turns on offline sync, which the offline settings need.
        on.insert("sys_properties", "name", "mobile.offline.sync.enabled", "value", "true");
        on.insert("incident", "number", "INC001", "short_description", "Printer jammed");
        on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number,short_description", "offline", "true");
        // The single tab is type Settings, which gives the offline entry tapped below.
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();

        AppOnInstance.tap(main, main.getString(R.string.offline_title));
        View settings = AppOnInstance.shown(main, OfflineSettingsFragment.class).requireView();
        AppOnInstance.downloadOfflineCache(settings);
        TextView cache = settings.findViewById(R.id.offlineCacheDescription);
        // The cache description shows this text while nothing has been downloaded, so a different
        // text means the download landed.
        String empty = main.getString(R.string.offline_data_empty);
        InstanceForApp.await(() -> !empty.contentEquals(cache.getText()));
        // The background-download row turns its switch on, and a second tap turns it off again.
        CompoundButton background = settings.findViewById(R.id.enable_background_downloading_switch);
        // The loop assumes the switch starts off, so the first tap turns it on and the second
        // turns it off.
        for (boolean checked : new boolean[] {true, false}) {
            settings.findViewById(R.id.enable_background_downloading_constraint_layout).performClick();
            // The for-each variable is effectively final, so each poll compares against that
            // pass's expected value.
            InstanceForApp.await(() -> { ShadowLooper.idleMainLooper(); return background.isChecked() == checked; });
        }

        // Clearing asks first; confirmed, the cache is gone.
        settings.findViewById(R.id.clear_cache_button).performClick();
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            // The confirmation is found by the tag "dialog".
            return main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ClearCacheConfirmationDialogFragment;
        });
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).requireDialog()
                .findViewById(android.R.id.button1).performClick();
        // The offline data is reported gone before the description goes back to empty.
        InstanceForApp.await(() -> !ServiceNowSdk.getInstance().getOfflineFlusher().isOfflineAvailable());
        InstanceForApp.await(() -> empty.contentEquals(cache.getText()));
    }

    @Test
    public void aFinishedDownloadSaysSoOnTheMainScreen() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_properties", "name", "mobile.offline.sync.enabled", "value", "true");
        on.insert("incident", "number", "INC001", "short_description", "Printer jammed");
        on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number,short_description", "offline", "true");
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();

        AppOnInstance.tap(main, main.getString(R.string.offline_title));
        // The download ends with a snackbar on the main screen, checked below by its
        // downloading_complete text.
        AppOnInstance.downloadOfflineCache(AppOnInstance.shown(main, OfflineSettingsFragment.class).requireView());
        // The end of the download is told on the snackbar, which stays until it times out.
        AppOnInstance.shows(main, main.getString(R.string.downloading_complete));
    }

    @Test
    public void theGoOnlineDialogsButtonTakesTheAppOnline() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_properties", "name", "mobile.offline.sync.enabled", "value", "true");
        on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number", "offline", "true");
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, main.getString(R.string.offline_title));
        OfflineSettingsFragment settings = AppOnInstance.shown(main, OfflineSettingsFragment.class);
        AppOnInstance.downloadOfflineCache(settings.requireView());
        // Tapping the offline-mode row switches the app offline, which the next line waits for.
        settings.requireView().findViewById(R.id.offline_mode_row).performClick();
        InstanceForApp.await(() -> { ShadowLooper.idleMainLooper(); return settings.getOfflineModeTracker().isOffline(); });
        // Offline, the settings offer to go online and sync; the user accepts.
        GoOnlineAndSyncDialogFragment goOnline = new GoOnlineAndSyncDialogFragment();
        goOnline.setTargetFragment(settings, 0);
        goOnline.configure(null, null, main.getString(R.string.go_online_sync), null, 0);
        goOnline.show(main.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();
        // The positive button accepts, and the wait below sees the tracker report online again.
        goOnline.requireDialog().findViewById(android.R.id.button1).performClick();
        InstanceForApp.await(() -> { ShadowLooper.idleMainLooper(); return !settings.getOfflineModeTracker().isOffline(); });
    }

    /** The screen started for a result has finished: its result goes back to the main screen. */
    private static void finished(TabsActivity main, ShadowActivity.IntentForResult started, Activity screen) throws Exception {
        // Waits until the screen has called finish, so its result code and intent are set.
        InstanceForApp.await(screen::isFinishing);
        // Hands the started screen's result to the main screen as if the system had returned it.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static String id(JsonObject record) {
        // The sys_id is what other records use to refer to this one.
        return record.get("sys_id").getAsString();
    }

    private static View described(Activity screen, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Views are matched by content description and not by their text.
        screen.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Hidden matches are dropped so the view tapped is one the user could see.
        found.removeIf(view -> !view.isShown());
        // Returns null when nothing matches, which lets the tests poll until the control appears.
        return found.isEmpty() ? null : found.get(0);
    }
}
