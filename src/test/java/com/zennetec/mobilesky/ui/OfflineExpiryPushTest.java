/*
 * Each test starts the app under Robolectric on an instance that it fills with insert, then drives
 * the offline cache's expiry, notifications, location tracking and the sync dialog. Because
 * Robolectric starts no activity or service from an intent, each step reads the intent that was
 * recorded and builds the next activity or service from it. Pending intents stand in for taps,
 * through their saved intents. expiryCheck finds the expiry alarm, and dialog awaits the fragment
 * tagged "dialog". The shadow SystemStartsTaskStack, installed only for the notification test,
 * sends task stack starts through a context that records them.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.location.GeolocationTrackingService;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.ui.offline.CacheExpiredDialogFragment;
import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver;
import com.zennetec.mobilesky.ui.offline.NonCancelableSyncProgressDialogFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.offline.StaleCacheDialogFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.InstanceForApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.Executors;

/** The offline cache's expiry on the user's schedule, notifications opened or acted on, and location tracking, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OfflineExpiryPushTest {

    /**
     * JUnit makes a new test object for each test method, so this is null until the test's first
     * line sets it, and tearDown hands it to endProcess.
     */
    private AppOnInstance on;

    /**
     * Runs once, before any test of the class.
     */
    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    /**
     * JUnit runs this after every test, failed ones included, so each test's process is ended
     * before the next starts.
     */
    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    @Test
    public void theCacheGrowsStaleThenExpiresAndTheShiftReminderOpensOfflineSettings() throws Exception {
        on = new AppOnInstance();
        // These properties switch on offline sync, refresh and scheduled download. The expiry
        // alarm and the stale-cache offer below rely on them.
        on.insert("sys_properties", "name", "mobile.offline.sync.enabled", "value", "true");
        on.insert("sys_properties", "name", "mobile.offline.refresh.enabled", "value", "true");
        on.insert("sys_properties", "name", "mobile.offline.scheduled_download.enabled", "value", "true");
        // The instance's offline packages last two seconds; the user's next shift starts in an hour.
        on.insert("sys_properties", "name", "glide.sg.offline.expiration_seconds", "value", "2");
        // Truncated to whole seconds so that toString writes no fraction and the epoch millis end
        // in 000. The alarm's trigger is compared with those millis exactly.
        Instant shift = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS);
        // The shift runs eight hours. For example, a start at 10:00:00Z gives an end at 18:00:00Z.
        on.insert("sg_agent_schedule", "user", "u1", "start", shift.toString(), "end", shift.plus(8, ChronoUnit.HOURS).toString());
        on.insert("incident", "number", "INC001", "short_description", "Printer jammed");
        // The document is marked offline, so its incidents are part of the downloaded cache.
        on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number,short_description", "offline", "true");
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        // startMain returns the main tabs screen after sign-in.
        TabsActivity main = on.startMain();
        // The sign-in loaded the schedule: the expiry check is set for the shift's start.
        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        // The alarm is scheduled in the background after sign-in, so the test awaits it before
        // reading its trigger.
        InstanceForApp.await(() -> expiryCheck(alarms) != null);
        assertEquals(shift.toEpochMilli(), expiryCheck(alarms).getTriggerAtMs());

        // Tabs and rows are found by their visible text.
        AppOnInstance.tap(main, main.getString(R.string.offline_title));
        View settings = AppOnInstance.shown(main, OfflineSettingsFragment.class).requireView();
        AppOnInstance.downloadOfflineCache(settings);
        // Going offline with a cache that expires within the hour offers to update it first; the user goes offline now.
        settings.findViewById(R.id.offline_mode_row).performClick();
        // android.R.id.button2 is the alert dialog's negative button, which here goes offline
        // without updating.
        dialog(main, StaleCacheDialogFragment.class).requireDialog().findViewById(android.R.id.button2).performClick();

        // Expired while the app is open: the offline settings, opened again, tell so.
        InstanceForApp.await(() -> System.currentTimeMillis() > ServiceNowSdk.getInstance().getOfflineFlusher().getServerTime().getTime());
        // Back closes the settings, so the next tap opens them afresh and they check the cache
        // again.
        main.onBackPressed();
        AppOnInstance.tap(main, main.getString(R.string.offline_title));
        dialog(main, CacheExpiredDialogFragment.class);

        // At the shift's start the alarm fires on the expired cache: a notification tells so; its tap opens the offline settings.
        alarms.fireAlarm(expiryCheck(alarms));
        // The notification is posted from work queued on the main looper.
        ShadowLooper.idleMainLooper();
        String expired = main.getString(R.string.offline_cache_has_expired_title);
        // Other notifications may be present, so the expiry notification is picked by its title.
        // If none matches, get throws and the test fails.
        Notification notification = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(posted -> expired.equals(posted.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // The content intent's saved intent is what a tap would start, so building
        // SingleTabActivity from it stands in for the tap.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        AppOnInstance.shown(Robolectric.buildActivity(SingleTabActivity.class, opened).setup().get(), OfflineSettingsFragment.class);
    }

    @Test
    public void theStaleCacheOfferOutlivesATurnOfTheScreen() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_properties", "name", "mobile.offline.sync.enabled", "value", "true");
        on.insert("sys_properties", "name", "mobile.offline.refresh.enabled", "value", "true");
        // An expiry of 600 seconds falls within the hour, so going offline still brings up the
        // update offer.
        on.insert("sys_properties", "name", "glide.sg.offline.expiration_seconds", "value", "600");
        on.insert("sg_document", "type", "List", "name", "incidents", "title", "Incidents", "table", "incident",
                "fields", "number", "offline", "true");
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        // This test signs in through the launcher rather than startMain so that it holds the main
        // screen's controller, which recreate needs.
        ActivityController<EnvironmentsActivity> launcher = on.openLauncher();
        on.addEnvironment(launcher.get());
        ActivityController<TabsActivity> main = on.openMain(on.signIn(launcher.get()));
        AppOnInstance.tap(main.get(), main.get().getString(R.string.offline_title));
        View settings = AppOnInstance.shown(main.get(), OfflineSettingsFragment.class).requireView();
        AppOnInstance.downloadOfflineCache(settings);
        settings.findViewById(R.id.offline_mode_row).performClick();
        dialog(main.get(), StaleCacheDialogFragment.class);
        // The screen turns while the offer is open: the system builds it again, and its buttons still answer.
        main.recreate();
        dialog(main.get(), StaleCacheDialogFragment.class).requireDialog().findViewById(android.R.id.button2).performClick();
    }

    @Test
    @Config(shadows = SystemStartsTaskStack.class)
    public void aNotificationsTapOpensTheAppOnItsTarget() throws Exception {
        on = new AppOnInstance();
        // insert returns the stored record, and its sys_id is the applet id that the redirection
        // targets.
        String approvals = on.insert("sg_applet_launcher", "title", "Approvals").get("sys_id").getAsString();
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();
        // FCM (a host) delivers a message to the app's messaging service on a worker thread: the app shows it.
        SkyPushMessagingService messaging = Robolectric.buildService(SkyPushMessagingService.class).create().get();
        String redirection = "{\"Type\": \"ToAlp\", \"Destination\": {\"AlpId\": \"" + approvals + "\"}}";
        // The button's action reuses the same redirection, so tapping the notification and
        // pressing the button should both reach the Approvals screen.
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com").addData("message", "Approve the request")
                .addData("Redirection", redirection).addData("Actions", "[{\"ActionType\": \"button\", \"Label\": \"Open\", "
                        + "\"ButtonAction\": {\"Type\": \"Redirection\", \"Redirection\": " + redirection + "}}]").build();
        // get blocks until the worker has finished and rethrows any failure there as an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> messaging.onMessageReceived(message)).get();
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // The test takes the first active notification. It relies on the message being the only
        // one posted.
        Notification shown = manager.getActiveNotifications()[0].getNotification();

        // Its tap: the notification goes, and the app opens the main screen with the target on top of it.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        PushNotificationLaunchRedirectionActivity launch = Robolectric.buildActivity(PushNotificationLaunchRedirectionActivity.class, tapped).setup().get();
        // The main looper is idled on each poll so that the redirection's queued steps run until
        // the activity finishes.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return launch.isFinishing();
        });
        assertEquals(0, manager.getActiveNotifications().length);
        Intent top;
        // Skips other started activities until it reaches SingleTabActivity. If the list runs out,
        // getNextStartedActivity returns null and getComponent throws.
        do {
            top = shadowOf(launch).getNextStartedActivity();
        } while (!SingleTabActivity.class.getName().equals(top.getComponent().getClassName()));
        SingleTabActivity target = Robolectric.buildActivity(SingleTabActivity.class, top).setup().get();
        AppOnInstance.shown(target, AlpFragment.class);
        AppOnInstance.shows(target, "Approvals");

        // The notification's button runs its action: it opens the same screen.
        Intent button = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        SingleTabActivity acted = Robolectric.buildActivity(SingleTabActivity.class, button).setup().get();
        AppOnInstance.shown(acted, AlpFragment.class);
        AppOnInstance.shows(acted, "Approvals");
    }

    @Test
    public void locationTrackingTurnedOnInItsSettingsRunsWithANotificationThatOpensThem() throws Exception {
        on = new AppOnInstance();
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();
        // The same text serves as both the settings row to tap and the switch to find.
        String tracking = main.getString(R.string.geolocation_tracking);
        AppOnInstance.tap(main, tracking);
        Intent open;
        do {
            open = shadowOf(main).getNextStartedActivity();
        } while (!GeolocationSettingsActivity.class.getName().equals(open.getComponent().getClassName()));
        GeolocationSettingsActivity settings = Robolectric.buildActivity(GeolocationSettingsActivity.class, open).setup().get();
        // Turned on, tracking asks for the location permission; the user allows it.
        AppOnInstance.tap(settings, tracking);
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        // Granting on the application's shadow lets later permission checks pass. Robolectric
        // delivers no answer by itself, so the result is passed to the activity by hand on the
        // next line.
        shadowOf(on.app).grantPermissions(asked.requestedPermissions);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        // The tracker runs its service in the foreground; the service's notification opens these settings again.
        Intent start;
        do {
            start = shadowOf(on.app).getNextStartedService();
        } while (!GeolocationTrackingService.class.getName().equals(start.getComponent().getClassName()));
        // Flags 0 and start id 1 are those of a first start.
        GeolocationTrackingService service = Robolectric.buildService(GeolocationTrackingService.class, start).create().startCommand(0, 1).get();
        // A pending intent can hold several intents. The last one is the activity that ends up on
        // top.
        Intent[] tapped = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntents();
        GeolocationSettingsActivity again = Robolectric.buildActivity(GeolocationSettingsActivity.class, tapped[tapped.length - 1]).setup().get();
        // shows returns the matched view; the switch stays checked because tracking is on.
        assertTrue(((CompoundButton) AppOnInstance.shows(again, tracking)).isChecked());
    }

    @Test
    public void theSyncProgressOfATurnedScreenClosesInsteadOfStayingForever() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_properties", "name", "mobile.offline.sync.enabled", "value", "true");
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        ActivityController<EnvironmentsActivity> launcher = on.openLauncher();
        on.addEnvironment(launcher.get());
        ActivityController<TabsActivity> main = on.openMain(on.signIn(launcher.get()));
        AppOnInstance.tap(main.get(), main.get().getString(R.string.offline_title));
        OfflineSettingsFragment settings = AppOnInstance.shown(main.get(), OfflineSettingsFragment.class);
        // The outbox sync of these settings shows its progress until its result comes.
        new NonCancelableSyncProgressDialogFragment(settings, main.get()).show(main.get().getSupportFragmentManager(), "dialog");
        dialog(main.get(), NonCancelableSyncProgressDialogFragment.class);
        // The screen turns: the system builds the dialog again, which no result can reach, so it closes.
        main.recreate();
        // The main looper is idled on each poll so that the rebuilt dialog's dismissal can commit.
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return main.get().getSupportFragmentManager().findFragmentByTag("dialog") == null;
        });
    }

    /**
     * The system starts a task stack's activities (startActivitiesAsUser), which Robolectric hands to no system:
     * here the stack's source starts them, so that they are recorded as started.
     */
    @Implements(TaskStackBuilder.class)
    public static class SystemStartsTaskStack {
        /**
         * The real TaskStackBuilder this shadow stands for, whose intents are read below.
         */
        @RealObject
        private TaskStackBuilder stack;

        @Implementation
        protected void startActivities(Bundle options, UserHandle user) {
            // Reads the builder's private field by reflection, so this depends on that field's
            // name in the framework.
            Context source = ReflectionHelpers.getField(stack, "mSourceContext");
            // Starting the stack's intents from the source context lets that context's shadow
            // record them as started activities.
            source.startActivities(stack.getIntents(), options);
        }
    }

    /**
     * Alarms set with a listener have no operation and are skipped. Among the rest, it matches the
     * one whose intent targets the expiry receiver. It returns null when none is scheduled, which
     * is what the await polls on. An implicit intent with no component would make getComponent
     * throw.
     */
    private static ShadowAlarmManager.ScheduledAlarm expiryCheck(ShadowAlarmManager alarms) {
        return alarms.getScheduledAlarms().stream().filter(alarm -> alarm.operation != null && DownloadCacheExpiryCheckAlarmReceiver.class.getName()
                .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).findFirst().orElse(null);
    }

    /**
     * Fragment transactions commit on the main looper, so it is idled on each poll until the
     * fragment tagged "dialog" has the wanted type. The lookup is then repeated for the returned
     * value.
     */
    private static DialogFragment dialog(FragmentActivity screen, Class<? extends DialogFragment> type) throws Exception {
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return type.isInstance(screen.getSupportFragmentManager().findFragmentByTag("dialog"));
        });
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
    }
}
