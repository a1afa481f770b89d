/*
 * Robolectric tests drive the app from its launcher through sign-in, PIN creation and entry, the
 * tab bar, settings sub-screens, impersonation, the environment form and a push notification's
 * action, all against the instance server held by `on`. Each test seeds that server's records
 * first, because the app reads tabs, properties and users from it during sign-in. The shared
 * fields `on`, `main` and `launcher` carry state between a test and its helpers. `started` drains
 * the intents the app has started, and `tabBar` waits for the instance's tabs. After every test,
 * `tearDown` ends the process.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import android.view.Menu;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.dialog.MessageDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.AddEnvironmentFragment;
import com.zennetec.mobilesky.ui.environments.EditEnvironmentActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.environments.LogoutExplanationFragment;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.rest.models.general.UserModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Executors;

/** Sign-in, PIN, the tabbed shell and settings, each from the launcher on the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: the main screen's tab content gets the height that its lists need to show their rows.
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class ShellTest {

    /**
     * Each test assigns this itself or through pinAskedAfterTheAppWasAway before any helper runs,
     * because tabs, insert, signIn and started all read it.
     */
    private AppOnInstance on;
    /**
     * Set by pinAskedAfterTheAppWasAway and by the notification test; tests that declare a local
     * `main` hide it, so the PIN test reads this field to check the tabs survive a correct PIN.
     */
    private TabsActivity main;

    @BeforeClass
    public static void device() {
        // Runs once for the class, before any test's sign-in.
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after failing tests too, so a test that breaks midway still ends the
        // process it started.
        AppOnInstance.endProcess(on);
    }

    /** The instance's tab bar: records of "sg_tab". */
    private void tabs(String... typeAndTitle) {
        // Titles are read in type, title pairs, so an odd count throws on typeAndTitle[i + 1]; the
        // order stored is the pair's even index, so ("Notifications", "Inbox", "Settings",
        // "Preferences") gives orders 0 and 2.
        for (int i = 0; i < typeAndTitle.length; i += 2) {
            // Type and title go into the JSON as they are, so a quote in either would break the
            // parse.
            on.instance.server.records().insert("sg_tab", JsonParser.parseString("{\"order\":\"" + i + "\",\"type\":\""
                    + typeAndTitle[i] + "\",\"title\":\"" + typeAndTitle[i + 1] + "\"}").getAsJsonObject());
        }
    }

    /**
     * Set by signIn and again by tests that rebuild the launcher from a started intent;
     * pinAskedAfterTheAppWasAway hands it the CreatePinActivity result.
     */
    private EnvironmentsActivity launcher;

    /** Launcher, add environment, sign in: the screen the launcher opens next. */
    private Intent signIn() throws Exception {
        // Records must be inserted before this call, because the returned intent, which callers
        // build themselves, already depends on them (a security policy makes it
        // CreatePinActivity).
        launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        return on.signIn(launcher);
    }

    /** The view that shows this text, once it is there. */
    private static void typePin(Activity activity, String pin) {
        // Indexed by digit value: '2' - '0' is 2, which picks R.id.key2; any character other than
        // 0 to 9 falls outside the array.
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        for (char digit : pin.toCharArray()) {
            // A finger on the key's centre: the window hands the touch to the view there, so a key off the screen takes none.
            View key = activity.findViewById(keys[digit - '0']);
            // Key top-left in window coordinates plus half its size gives the centre, e.g. a 80 by
            // 60 key at (100, 400) is touched at (140, 430).
            int[] at = new int[2];
            key.getLocationInWindow(at);
            // Only a down event is sent; the selectedCount check in the PIN test shows that each
            // such touch registers one digit.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                    at[0] + key.getWidth() / 2f, at[1] + key.getHeight() / 2f, 0));
        }
    }

    /**
     * Polls, idling the main looper each round, until the bar has items and its first title is not
     * "Notifications", then returns the live menu.
     */
    private static Menu tabBar(TabsActivity main) throws Exception {
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return bar.getMenu().size() > 0 && !"Notifications".contentEquals(bar.getMenu().getItem(0).getTitle());
        });
        return bar.getMenu();
    }

    @Test
    public void signInReachesTheInstancesTabs() throws Exception {
        on = new AppOnInstance();
        tabs("Notifications", "Inbox", "Settings", "Preferences");
        TabsActivity main = on.openMain(signIn()).get();
        Menu bar = tabBar(main);
        // Only the two titles show, in record order, and the bar uses each record's title rather
        // than its type.
        assertEquals(2, bar.size());
        assertEquals("Inbox", bar.getItem(0).getTitle().toString());
        assertEquals("Preferences", bar.getItem(1).getTitle().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void aPinIsCreatedAndAskedForAfterEachAbsencePastTheTimeout() throws Exception {
        AuthPinActivity auth = pinAskedAfterTheAppWasAway();
        AppOnInstance.shows(auth, auth.getString(R.string.pin_enter_title));
        // Two wrong digits; after a second of looper time the pin view's private selectedCount,
        // read by reflection, is 2.
        typePin(auth, "11");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, (int) org.robolectric.util.ReflectionHelpers.getField(auth.findViewById(R.id.pinView), "selectedCount"));
        // Together with the first "11" this completes the wrong PIN "1111": the screen stays open
        // and reports 2 attempts left.
        typePin(auth, "11");
        assertFalse(auth.isFinishing());
        AppOnInstance.shows(auth, auth.getString(R.string.pin_attempts_left, 2));
        // The PIN created in pinAskedAfterTheAppWasAway finishes the screen with RESULT_OK and
        // leaves the tabs open.
        typePin(auth, "2580");
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertFalse(main.isFinishing());
        // A second absence past the timeout asks again.
        awayPastTheTimeout();
        // started only returns once such an intent appears, so reaching setup is the check that
        // the PIN is asked again.
        Robolectric.buildActivity(AuthPinActivity.class, started(AuthPinActivity.class)).setup();
    }

    @Test
    public void theThirdWrongPinLocksTheAppAndSignsTheUserOut() throws Exception {
        AuthPinActivity auth = pinAskedAfterTheAppWasAway();
        // With 2 attempts left after the first wrong PIN, the third wrong one uses up the last.
        for (int attempt = 0; attempt < 3; attempt++) {
            typePin(auth, "1111");
        }
        Robolectric.buildActivity(LockScreenActivity.class, started(LockScreenActivity.class)).setup();
        // Sign-out happens in the background, so this polls rather than asserting once.
        InstanceForApp.await(() -> !ServiceNowSdk.getInstance().isSignedIn());
        // The launcher comes back and tells why the user was logged out.
        launcher = Robolectric.buildActivity(EnvironmentsActivity.class, started(EnvironmentsActivity.class)).setup().get();
        AppOnInstance.shown(launcher, LogoutExplanationFragment.class);
        // The listed environment's edit action opens its form with its address.
        launcher.findViewById(R.id.tvEdit).performClick();
        // The edit form is started for a result, so it is taken from the result queue rather than
        // from started.
        EditEnvironmentActivity edit = Robolectric.buildActivity(EditEnvironmentActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent).setup().get();
        EditText url = AppOnInstance.shown(edit, AddEnvironmentFragment.class).requireView().findViewById(R.id.suffixEditText);
        // The form holds the environment's address in full, as the instance reports it.
        assertEquals(on.instance.instanceUrl(), url.getText().toString());
    }

    /** Signs in, creates the PIN 2580, opens the tabs and leaves the app past the timeout: the PIN screen asks. */
    private AuthPinActivity pinAskedAfterTheAppWasAway() throws Exception {
        on = new AppOnInstance();
        // With this policy on, sign-in leads to PIN creation instead of the tabs, as the next line
        // asserts.
        on.instance.server.records().insert("sys_properties", JsonParser.parseString(
                "{\"name\":\"mobile.security.policy.enabled\",\"value\":\"true\"}").getAsJsonObject());
        Intent createPin = signIn();
        assertEquals(CreatePinActivity.class.getName(), createPin.getComponent().getClassName());
        CreatePinActivity create = Robolectric.buildActivity(CreatePinActivity.class, createPin).setup().get();
        AppOnInstance.shows(create, create.getString(R.string.pin_create_title));
        // The same PIN twice: once on the create title, once on the confirm title; a match
        // finishes the screen.
        typePin(create, "2580");
        AppOnInstance.shows(create, create.getString(R.string.pin_confirm_title));
        typePin(create, "2580");
        assertTrue(create.isFinishing());
        // Robolectric does not pass a result between separately built activities, so the create
        // screen's result code is handed to the launcher here; the launcher then starts the tabs.
        shadowOf(launcher).receiveResult(createPin, shadowOf(create).getResultCode(), null);
        main = on.openMain(shadowOf(launcher).getNextStartedActivity()).get();
        awayPastTheTimeout();
        return Robolectric.buildActivity(AuthPinActivity.class, started(AuthPinActivity.class)).setup().get();
    }

    /** The app goes to the background and comes back six minutes later. */
    private static void awayPastTheTimeout() {
        // Drives the process lifecycle directly: stop, six minutes on the shadow clock, then
        // start, so the app sees one absence longer than its PIN timeout.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Test
    public void tabsSwitchAndBackReturnsToTheScreenBefore() throws Exception {
        on = new AppOnInstance();
        tabs("Notifications", "Inbox", "Settings", "Preferences");
        TabsActivity main = on.openMain(signIn()).get();
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);
        tabBar(main);
        // The Notifications-type tab (the first record) opens first.
        assertEquals("PushNotificationsListFragment", AppOnInstance.tabShown(main));
        bar.setSelectedItemId(1);
        assertEquals("SettingsFragment", AppOnInstance.tabShown(main));
        AppOnInstance.tap(main, main.getString(R.string.settings_notification_preferences));
        assertEquals("SettingsNotificationsFragment", AppOnInstance.tabShown(main));
        // Back leaves the notification preferences and shows the settings hub again, within the
        // same tab.
        main.onBackPressed();
        assertEquals("SettingsFragment", AppOnInstance.tabShown(main));
        bar.setSelectedItemId(0);
        assertEquals("PushNotificationsListFragment", AppOnInstance.tabShown(main));
    }

    @Test
    public void theMoreTabListsTheTabsPastTheBarAndOpensOne() throws Exception {
        on = new AppOnInstance();
        // Six tabs with orders 0 to 10; the bar holds 5 items, the fifth opening a list of the
        // rest, where "Options", the last record, is found.
        tabs("Notifications", "Inbox", "Settings", "Preferences", "Notifications", "Alerts", "Notifications", "News",
                "Notifications", "Updates", "Settings", "Options");
        TabsActivity main = on.openMain(signIn()).get();
        Menu bar = tabBar(main);
        assertEquals(5, bar.size());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(bar.getItem(4).getItemId());
        assertEquals("MoreTabFragment", AppOnInstance.tabShown(main));
        AppOnInstance.tap(main, "Options");
        assertEquals("SettingsFragment", AppOnInstance.tabShown(main));
    }

    @Test
    public void aNotificationOfACategoryIsTurnedOff() throws Exception {
        on = new AppOnInstance();
        tabs("Settings", "Preferences");
        insert("sys_properties", "{\"name\":\"ui.isNotificationsManagementEnabled\",\"value\":\"true\"}");
        // The channel's name must equal the app's own push channel name string for the preferences
        // to use it.
        insert("sys_notification_channel", "{\"sys_id\":\"push\",\"user\":\"u1\",\"name\":\"" + on.app.getString(R.string.push_app_mobile_channel_name) + "\",\"active\":\"true\"}");
        insert("sys_notification_category", "{\"sys_id\":\"c0\",\"name\":\"Changes\"}");
        insert("sys_notification_category", "{\"sys_id\":\"c1\",\"name\":\"Incidents\"}");
        // Inserted with category c1 so that it lists under "Incidents", whose row the test opens.
        insert("sysevent_email_action", "{\"sys_id\":\"n1\",\"name\":\"Incident assigned to me\",\"category\":\"c1\"}");
        insert("sysevent_email_action", "{\"sys_id\":\"n0\",\"name\":\"Change approved\",\"category\":\"c0\"}");
        TabsActivity main = on.openMain(signIn()).get();
        tabBar(main);
        AppOnInstance.tap(main, main.getString(R.string.settings_notification_preferences));
        // Both categories show below the notifications switch.
        AppOnInstance.shows(main, "Changes");
        AppOnInstance.tap(main, "Incidents");
        CompoundButton toggle = ((View) AppOnInstance.shows(main, "Incident assigned to me").getParent()).findViewById(R.id.switch_enabled);
        assertTrue(toggle.isChecked());
        AppOnInstance.tap(toggle);
        // Switching off writes a preference record for user u1, notification n1 and channel push;
        // this waits for it, then the next line checks it is inactive.
        InstanceForApp.await(() -> on.instance.server.records().first("sys_notification_preference", "user=u1^notification=n1^channel=push") != null);
        assertEquals("false", on.instance.server.records().first("sys_notification_preference", "notification=n1").get("active").getAsString());
    }

    @Test
    public void anImpersonatedUserIsTheAppsUserUntilTheImpersonationStops() throws Exception {
        on = new AppOnInstance();
        tabs("Settings", "Preferences");
        // u1 is the signed-in user, given the admin role here.
        on.instance.server.records().update("sys_user", "u1", JsonParser.parseString("{\"roles\":\"admin\"}").getAsJsonObject());
        // Only u2 has a user_display_name; u3 has a name alone.
        insert("sys_user", "{\"sys_id\":\"u2\",\"user_sys_id\":\"u2\",\"user_name\":\"beth.anglin\",\"name\":\"Beth Anglin\",\"user_display_name\":\"Beth Anglin\"}");
        insert("sys_user", "{\"sys_id\":\"u3\",\"user_sys_id\":\"u3\",\"user_name\":\"abel.tuter\",\"name\":\"Abel Tuter\"}");
        TabsActivity main = on.openMain(signIn()).get();
        AppOnInstance.tap(main, main.getString(R.string.settings_impersonate));
        AppOnInstance.tap(sheet(main).findViewById(R.id.impersonate_button));
        // Every user is listed, not only the first.
        AppOnInstance.shows(main, "Abel Tuter");
        AppOnInstance.tap(main, "Beth Anglin");
        // The impersonation record is keyed by the impersonating user u1 and names u2 as the user.
        InstanceForApp.await(() -> on.instance.server.records().get("sg_impersonation", "u1") != null);
        assertEquals("u2", on.instance.server.records().get("sg_impersonation", "u1").get("user").getAsString());

        // The app comes back through its launcher, now as the impersonated user.
        launcher = Robolectric.buildActivity(EnvironmentsActivity.class, started(EnvironmentsActivity.class)).setup().get();
        main = on.openMain(started(TabsActivity.class)).get();
        currentUserIs("u2");
        headerReads(main, "Beth Anglin");
        AppOnInstance.tap(main, main.getString(R.string.settings_impersonate));
        AppOnInstance.tap(sheet(main).findViewById(R.id.stop_button));
        InstanceForApp.await(() -> on.instance.server.records().get("sg_impersonation", "u1") == null);
        // Back through the launcher as the signed-in user.
        launcher = Robolectric.buildActivity(EnvironmentsActivity.class, started(EnvironmentsActivity.class)).setup().get();
        currentUserIs("u1");
        headerReads(on.openMain(started(TabsActivity.class)).get(), "Abel Tuter");
    }

    /** The settings hub's header names this user, and still does once the app has settled. */
    private static void headerReads(TabsActivity main, String name) throws Exception {
        TextView header = main.findViewById(R.id.userName);
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return name.contentEquals(header.getText());
        });
        // After the header first matches, two real seconds and another idle let any late update
        // overwrite it before the final assert.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        assertEquals(name, header.getText().toString());
    }

    /** The app's current user, the one the settings header shows, once it is this one. */
    private static void currentUserIs(String sysId) throws Exception {
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            // The SDK's user live data is the source the settings header reads; null until it is
            // loaded.
            UserModel user = ServiceNowSdk.getInstance().getProperties().getUserLiveData().getValue();
            return user != null && sysId.equals(user.getId());
        });
    }

    /** The next screen of this class that the app started (the others started meanwhile are passed over). */
    private Intent started(Class<?> screen) throws Exception {
        // A one-slot array lets the polling lambda store the intent it finds.
        Intent[] found = new Intent[1];
        InstanceForApp.await(() -> {
            Intent next;
            // Each intent taken here is removed from the queue; ones for other classes or with no
            // component are dropped, so a later call cannot find them.
            while (found[0] == null && (next = shadowOf(on.app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The impersonation sheet that the settings screen shows. */
    private static View sheet(TabsActivity main) {
        // Idles first so pending fragment transactions have committed before the search.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The sheet lives in a child fragment manager of an added top-level fragment, under
            // the tag "impersonate".
            Fragment sheet = fragment.isAdded() ? fragment.getChildFragmentManager().findFragmentByTag("impersonate") : null;
            if (sheet != null) {
                return sheet.requireView();
            }
        }
        throw new AssertionError("No impersonation sheet");
    }

    private void insert(String table, String json) {
        on.instance.server.records().insert(table, JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void anUnreachableUrlIsRefusedWithItsMessage() throws Exception {
        on = new AppOnInstance();
        EnvironmentsActivity launcher = on.openLauncher().get();
        InstanceForApp.await(() -> launcher.findViewById(R.id.addButton) != null);
        launcher.findViewById(R.id.addButton).performClick();
        ShadowActivity.IntentForResult form = shadowOf(launcher).getNextStartedActivityForResult();
        EditEnvironmentActivity edit = Robolectric.buildActivity(EditEnvironmentActivity.class, form.intent).setup().get();
        InstanceForApp.await(() -> edit.findViewById(R.id.suffixEditText) != null);
        EditText url = edit.findViewById(R.id.suffixEditText);
        // Port 1 on localhost answers nothing, so the address check fails.
        url.setText("https://localhost:1");
        edit.findViewById(R.id.submitButton).performClick();
        InstanceForApp.await(() -> url.getError() != null);
        assertEquals(edit.getString(R.string.err_invalid_url), url.getError().toString());
        assertFalse(edit.isFinishing());
        // The refused address is never added to the launcher's list.
        assertFalse(AppOnInstance.describe(launcher).contains("localhost"));
    }

    @Test
    public void aNotificationsButtonWithoutItsActionOpensAScreenThatSaysSoAndCloses() throws Exception {
        on = new AppOnInstance();
        tabs("Settings", "Settings");
        main = on.startMain();
        // FCM (a host) delivers a message whose button names no action: the app shows it with the button.
        SkyPushMessagingService messaging = Robolectric.buildService(SkyPushMessagingService.class).create().get();
        // The single action is a button with a label and no action.
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com").addData("message", "Approve the request")
                .addData("Actions", "[{\"ActionType\": \"button\", \"Label\": \"Open\"}]").build();
        // Delivered on a worker thread, as FCM does; get() waits and rethrows any failure wrapped
        // in an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> messaging.onMessageReceived(message)).get();
        Notification shown = main.getSystemService(NotificationManager.class).getActiveNotifications()[0].getNotification();
        // The notification's first action's pending intent opens SingleTabActivity, which shows
        // the error dialog.
        SingleTabActivity acted = Robolectric.buildActivity(SingleTabActivity.class, shadowOf(shown.actions[0].actionIntent).getSavedIntent()).setup().get();
        android.app.Dialog dialog = AppOnInstance.shown(acted, MessageDialogFragment.class).requireDialog();
        assertEquals(acted.getString(R.string.err_opening_push), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button; tapping it finishes the activity.
        AppOnInstance.tap(dialog.findViewById(android.R.id.button1));
        assertTrue(acted.isFinishing());
    }
}
