/*
 * Runs the app under Robolectric against the instance that InstanceForApp serves, with the app's
 * real component, and checks three paths: a start from the manifest, a sign-out, and a push whose
 * write-back action runs at the instance. Each test puts a fresh AppOnInstance in the field on,
 * and tearDown hands it to AppOnInstance.endProcess, which clears Firebase apps, the snackbar
 * queue and FileProvider roots so none of them carry into the next test. The helpers signedIn,
 * deliver and query act as the user, the push service and a look into the app's databases.
 */
package com.zennetec.mobilesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.di.AppComponent;
import com.zennetec.mobilesky.push.NotificationActionService;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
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
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Executors;

/** The app as its manifest names it, with its whole component (AppComponentFactory), on the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Set by each test; it stays null if a test fails before creating it, and endProcess then
     * skips closing an instance.
     */
    private AppOnInstance on;

    /**
     * Runs once, before any test of the class creates the app's helper or signs in.
     */
    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    /**
     * Runs after every test, also a failed one, so the next test starts without this test's
     * activities or Firebase apps.
     */
    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    @Test
    public void theAppStartsFromItsManifestWithItsWholeComponent() throws Exception {
        SkyNowApp app = (SkyNowApp) (Object) androidx.test.core.app.ApplicationProvider.getApplicationContext();
        AppComponent component = app.applicationInjector();
        // The component's class name must start with the factory's name, so the app runs with the
        // component that factory builds.
        assertTrue(component.getClass().getName().startsWith("com.zennetec.mobilesky.di.AppComponentFactory"));

        on = new AppOnInstance();
        // Opening through the launcher intent must leave the launcher running, with the
        // environments title in its action bar.
        EnvironmentsActivity launcher = on.openLauncher().get();
        assertFalse(launcher.isFinishing());
        assertEquals(app.getString(R.string.environments_title), launcher.getSupportActionBar().getTitle());
    }

    /** The launcher, an environment on the instance, sign-in: the main screen. */
    private ActivityController<TabsActivity> signedIn() throws Exception {
        // Follows the user's path: the launcher, the add form, sign-in, then the main screen built
        // from the intent the launcher started after sign-in.
        on = new AppOnInstance();
        EnvironmentsActivity launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        return on.openMain(on.signIn(launcher));
    }

    /** FCM (a host) delivers a message to the app's messaging service, on a worker thread as FCM does. */
    private void deliver(RemoteMessage message) throws Exception {
        // A new service is built and created for each delivery.
        SkyPushMessagingService messaging = Robolectric.buildService(SkyPushMessagingService.class).create().get();
        // The call to get() waits for the worker to finish, so the notification and its row exist
        // when deliver returns, and an exception in onMessageReceived comes back wrapped in an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> messaging.onMessageReceived(message)).get();
    }

    /** The first column of the first row of a query of one of the app's databases (plain SQLite under the SQLCipher stand-in). */
    private String query(String database, String sql, String... args) {
        // Opens the file at the app's database path read-only with the platform SQLite.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(on.app.getDatabasePath(database).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, args)) {
            // Returns null when the query gives no rows; a count query always gives one row, read
            // as a string such as "1".
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void signingOutClearsTheSessionAndReturnsToTheLauncher() throws Exception {
        signedIn();
        // A data message with only a text gives one stored notification, counted before sign-out
        // so the later zero shows the sign-out removed it.
        deliver(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message", "Incident assigned to you").build());
        NotificationManager manager = on.app.getSystemService(NotificationManager.class);
        assertEquals("1", query("app-db", "SELECT count(*) FROM Notification"));
        ServiceNowSdk sdk = ServiceNowSdk.getInstance();

        // The app's sign-outs (lock screen, refused token refresh, web view) all end the session this way.
        sdk.signOut(on.app.getString(R.string.you_were_logged_out));

        // After sign-out the session is no longer valid and the account table is empty.
        assertFalse(sdk.isSessionValid());
        assertEquals("0", query("account-db", "SELECT count(*) FROM AccountEntity"));
        // The sign-out starts the launcher from the application context; masking the flags ignores
        // any others the intent carries, while both NEW_TASK and CLEAR_TASK must be set.
        Intent next = shadowOf(on.app).getNextStartedActivity();
        assertEquals(EnvironmentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals(on.app.getString(R.string.you_were_logged_out), next.getStringExtra("logoutExplanationExtra"));
        // The user's pushes go: shown and stored.
        assertEquals(0, manager.getActiveNotifications().length);
        // The stored row is polled through await, while the shown notifications above are checked
        // at once.
        InstanceForApp.await(() -> "0".equals(query("app-db", "SELECT count(*) FROM Notification")));
        // The launcher opens again (it watches the impersonation state that the sign-out cleared).
        assertFalse(Robolectric.buildActivity(EnvironmentsActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void aPushIsStoredAndShownAndItsActionRunsAtTheInstance() throws Exception {
        signedIn();
        JsonObject incident = new JsonObject();
        // The incident starts in state new; the action record below names push id push1 and the
        // write of resolved into its state field.
        incident.addProperty("state", "new");
        String recordId = on.instance.server.records().insert("incident", incident).get("sys_id").getAsString();
        JsonObject resolve = new JsonObject();
        resolve.addProperty("push", "push1");
        resolve.addProperty("field", "state");
        resolve.addProperty("value", "resolved");
        String actionId = on.instance.server.records().insert("sg_push_action", resolve).get("sys_id").getAsString();

        // The Actions JSON ties the notification's button to the action record and to this
        // incident by their sys_ids, so tapping it changes that incident.
        deliver(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("message", "Incident assigned to you")
                .addData("PushId", "push1")
                .addData("Actions", "[{\"ActionType\": \"write_back\", \"Label\": \"Resolve\", \"PushActionId\": \"" + actionId
                        + "\", \"Context\": {\"RecordId\": \"" + recordId + "\", \"TableName\": \"incident\"}}]")
                .build());

        NotificationManager manager = on.app.getSystemService(NotificationManager.class);
        // Index 0 holds the one notification just delivered; its id is the key of its stored row.
        Notification shown = manager.getActiveNotifications()[0].getNotification();
        int id = manager.getActiveNotifications()[0].getId();
        assertEquals("Incident assigned to you", shadowOf(shown).getContentText());
        assertEquals("Incident assigned to you", query("app-db", "SELECT message FROM Notification WHERE notificationId = ?", String.valueOf(id)));

        // The user taps the notification's action: the instance runs it, and its answer replaces the notification.
        Intent tapped = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        // Starts the service the action's intent targets, as the system would on a tap, with start
        // id 1.
        Robolectric.buildService(NotificationActionService.class, tapped).create().startCommand(0, 1);
        // Waits until the instance's incident record reads resolved.
        InstanceForApp.await(() -> "resolved".equals(on.instance.server.records().get("incident", recordId).get("state").getAsString()));
        InstanceForApp.await(() -> {
            // Each round moves the main looper clock on by 300 ms so delayed posts run, until one
            // notification remains with the text "Updated " followed by the incident's sys_id.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return manager.getActiveNotifications().length == 1
                    && ("Updated " + recordId).equals(shadowOf(manager.getActiveNotifications()[0].getNotification()).getContentText());
        });

        // Dismissed on a watch (the notification's wearable action), it goes.
        on.app.sendBroadcast(shadowOf(new NotificationCompat.WearableExtender(shown).getActions().get(0).getActionIntent()).getSavedIntent());
        // The wearable action's broadcast runs once the main looper idles, after which no
        // notification remains.
        ShadowLooper.idleMainLooper();
        assertEquals(0, manager.getActiveNotifications().length);
    }
}
