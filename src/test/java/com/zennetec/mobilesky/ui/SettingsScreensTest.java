package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.StartApp;
import com.zennetec.mobilesky.location.LocationHelper;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;
import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.InstanceForApp;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The settings screens and the debug drawer, each opened from the start on the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class SettingsScreensTest {

    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    @Test
    public void settingsScreensAndTheDebugDrawerOpen() throws Exception {
        on = new AppOnInstance();
        StartApp.seed(on.instance.server.records());
        on.instance.server.records().insert("sg_analytics_settings", JsonParser.parseString("{\"enabled\":\"true\","
                + "\"instance_id\":\"i1\",\"tracking_consent\":\"ExplicitOptIn\",\"recording_consent\":\"ExplicitOptIn\"}").getAsJsonObject());
        on.insert("sys_properties", "name", "mobile.sdk.enabled", "value", "true");
        on.insert("sys_properties", "name", "mobile.sdk.enabled_for_region", "value", "true");
        on.insert("sg_tab", "order", "5", "type", "Screen", "title", "Parts", "document",
                on.insert("sg_document", "type", "List", "name", "parts", "title", "Parts in stock", "table", "part", "fields", "name").get("sys_id").getAsString());
        EnvironmentsActivity launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        TabsActivity main = on.openMain(on.signIn(launcher)).get();
        // The instance asks for the user's consent to analytics: until the user turns it on, analytics stays off.
        AppseePreferencesActivity consent = opened(AppseePreferencesActivity.class);
        assertFalse(((CompoundButton) consent.findViewById(R.id.analytics_switch)).isChecked());

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(3);
        // The settings tab shows the app's version.
        AppOnInstance.shows(main, main.getString(R.string.settings_app_version, "11.5.0"));
        AppOnInstance.tap(main, main.getString(R.string.title_security_settings));
        SecuritySettingsActivity security = opened(SecuritySettingsActivity.class);
        AppOnInstance.shows(security, security.getString(R.string.title_security_settings));
        // No policy asks for a PIN and the user has none: the PIN row is off and the footer tells what turning it on does.
        AppOnInstance.shows(security, security.getString(R.string.pin_footer));
        assertFalse(((CompoundButton) security.findViewById(R.id.toggle)).isChecked());
        AppOnInstance.tap(main, main.getString(R.string.analytics));
        assertEquals("AppseeSettingsFragment", AppOnInstance.tabShown(main));
        // Its analytics switch shows under its label.
        AppOnInstance.shows(main, main.getString(R.string.enable_analytics));
        assertTrue(main.findViewById(R.id.analytics_switch).isShown());
        main.onBackPressed();
        AppOnInstance.tap(main, main.getString(R.string.settings_preferences));
        assertEquals("SettingsPreferencesFragment", AppOnInstance.tabShown(main));
        main.onBackPressed();
        AppOnInstance.tap(main, main.getString(R.string.settings_legal));
        assertEquals("SettingsLegalFragment", AppOnInstance.tabShown(main));
        main.onBackPressed();
        // Location tracking switched on runs with no stop time: the settings show no date for it.
        shadowOf(on.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AppOnInstance.tap(main, main.getString(R.string.geolocation_tracking));
        GeolocationSettingsActivity geolocation = opened(GeolocationSettingsActivity.class);
        AppOnInstance.tap(geolocation, geolocation.getString(R.string.geolocation_tracking));
        InstanceForApp.await(() -> new LocationHelper(on.app).isTrackingEnabledByUser());
        ShadowLooper.idleMainLooper();
        assertFalse(main.findViewById(R.id.tv_location_tracking_time).isShown());

        // The debug drawer is off: the main screen shows no trace bar.
        assertFalse(main.findViewById(R.id.traceButton).isShown());
        // Five finger taps on the version show the debug drawer's row: its screen and its switch; the drawer records the next launch.
        View version = main.findViewById(R.id.tv_app_version);
        for (int i = 0; i < 5; i++) {
            AppOnInstance.finger(version, version.getWidth() / 2f, version.getWidth() / 2f);
        }
        AppOnInstance.tap(main, main.getString(R.string.debug));
        assertEquals("SettingsDebugFragment", AppOnInstance.tabShown(main));
        main.onBackPressed();
        AppOnInstance.tap(main, main.getString(R.string.settings_debug_drawer));
        on.openLauncher();
        main = opened(TabsActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(0);
        AppOnInstance.shows(main, "My incidents");
        // With the drawer on, the trace bar shows the last trace's name.
        AppOnInstance.shows(main, "AppLaunchToShimmerGone");
        main.findViewById(R.id.traceButton).performClick();
        DebugDrawerTraceActivity trace = opened(DebugDrawerTraceActivity.class);
        // A transaction opens its timings once the instance has told them.
        InstanceForApp.await(() -> {
            AppOnInstance.tap(trace, "/api/now/sg/impersonation/session");
            if (AppOnInstance.describe(trace).contains(trace.getString(R.string.debug_drawer_transaction_detail_legend_server_label))) {
                return true;
            }
            // Opened before the timings came: back to the list, to open it again.
            trace.getSupportFragmentManager().popBackStackImmediate();
            return false;
        });
        main.findViewById(R.id.historyButton).performClick();
        AppOnInstance.shows(opened(DebugDrawerHistoryActivity.class), "AppLaunchToShimmerGone");
        // An applet of no records says so under its title; the drawer names its opening by the trace and the applet, on the bar, the trace screen and the history.
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(4);
        AppOnInstance.shows(main, "Parts in stock");
        assertTrue(AppOnInstance.describe(main), AppOnInstance.describe(main).contains("No records"));
        AppOnInstance.shows(main, "OpenApplet: parts");
        main.findViewById(R.id.traceButton).performClick();
        AppOnInstance.shows(opened(DebugDrawerTraceActivity.class), "OpenApplet: parts");
        main.findViewById(R.id.historyButton).performClick();
        AppOnInstance.shows(opened(DebugDrawerHistoryActivity.class), "OpenApplet: parts");
    }

    @Test
    public void turningThePinOffFirstAsksForTheCurrentPin() throws Exception {
        on = new AppOnInstance();
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, main.getString(R.string.title_security_settings));
        SecuritySettingsActivity security = opened(SecuritySettingsActivity.class);
        // The user turns the PIN on: once a PIN is created, the row shows it on.
        AppOnInstance.tap(security, security.getString(R.string.pin_use));
        shadowOf(security).receiveResult(started(CreatePinActivity.class), Activity.RESULT_OK, null);
        CompoundButton toggle = security.findViewById(R.id.toggle);
        ShadowLooper.idleMainLooper();
        assertTrue(toggle.isChecked());
        // Turning it off asks for the current PIN; until it is entered, the PIN stays on.
        AppOnInstance.tap(security, security.getString(R.string.pin_use));
        ShadowLooper.idleMainLooper();
        assertTrue(toggle.isChecked());
        started(AuthPinActivity.class);
    }

    @Test
    public void theChartAccessibilitySwitchIsStored() throws Exception {
        on = new AppOnInstance();
        on.insert("sys_properties", "name", "mobile.ui.chart_accessibility.allowed", "value", "true");
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        CompoundButton chart = AppOnInstance.shown(on.startMain(), SettingsFragment.class).requireView().findViewById(R.id.chart_accessibility);
        InstanceForApp.await(chart::isShown);
        AppOnInstance.tap(chart);
        // The app opened again shows it on.
        on.openLauncher();
        CompoundButton again = AppOnInstance.shown(opened(TabsActivity.class), SettingsFragment.class).requireView().findViewById(R.id.chart_accessibility);
        InstanceForApp.await(again::isChecked);
    }

    @Test
    public void signOutFromSettingsEndsTheSessionAndOpensTheLauncher() throws Exception {
        on = new AppOnInstance();
        // The home page (an applet launcher) stays open behind the Settings tab.
        StartApp.seed(on.instance.server.records());
        TabsActivity main = on.startMain();
        AppOnInstance.shows(main, "My incidents");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(3);
        AppOnInstance.tap(main, main.getString(R.string.settings_sign_out));
        InstanceForApp.await(() -> !ServiceNowSdk.getInstance().isSignedIn());
        opened(EnvironmentsActivity.class);
    }

    @Test
    public void thePreferencesSwitchIsStored() throws Exception {
        on = new AppOnInstance();
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, main.getString(R.string.settings_preferences));
        AppOnInstance.tap(AppOnInstance.shown(main, SettingsPreferencesFragment.class).requireView().findViewById(R.id.SwipeFromEdgeSwitchCompat));
        // Opened again, the screen reads it back.
        main.onBackPressed();
        AppOnInstance.tap(main, main.getString(R.string.settings_preferences));
        assertTrue(((CompoundButton) AppOnInstance.shown(main, SettingsPreferencesFragment.class).requireView()
                .findViewById(R.id.SwipeFromEdgeSwitchCompat)).isChecked());
    }

    @Test
    public void legalItemsOpenTheirDocuments() throws Exception {
        on = new AppOnInstance();
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, main.getString(R.string.settings_legal));
        int[][] items = {{R.string.legal_privacy_policy, R.string.legal_privacy_policy_url},
                {R.string.legal_open_source, R.string.legal_open_source_url},
                {R.string.legal_end_user_license_agreement, R.string.legal_end_user_license_agreement_url}};
        for (int[] item : items) {
            AppOnInstance.tap(main, main.getString(item[0]));
            String url = main.getString(item[1]);
            InstanceForApp.await(() -> {
                for (Intent next; (next = shadowOf(on.app).getNextStartedActivity()) != null; ) {
                    if (url.equals(next.getDataString())) {
                        return true;
                    }
                }
                return false;
            });
        }
    }

    @Test
    public void theDebugRxErrorReachesItsOwnHandler() throws Exception {
        on = new AppOnInstance();
        on.insert("sg_tab", "order", "1", "type", "Settings", "title", "Settings");
        TabsActivity main = on.startMain();
        SettingsDebugFragment debug = SettingsDebugFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(debug, null).commitNow();
        // The io thread runs the error after the tap has stored its subscription.
        TestScheduler io = new TestScheduler();
        List<Throwable> undelivered = new ArrayList<>();
        Function<? super Scheduler, ? extends Scheduler> ioBefore = RxJavaPlugins.getIoSchedulerHandler();
        Consumer<? super Throwable> before = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            debug.requireView().findViewById(R.id.crash).performClick();
            io.triggerActions();
            ShadowLooper.idleMainLooper();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(ioBefore);
            RxJavaPlugins.setErrorHandler(before);
        }
        assertTrue(undelivered.toString(), undelivered.isEmpty());
    }

    /** The last screen of this class that the app started, opened. */
    private <T extends Activity> T opened(Class<T> screen) throws Exception {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** The last screen of this class that the app started. */
    private Intent started(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            for (Intent next; found[0] == null && (next = shadowOf(on.app).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
