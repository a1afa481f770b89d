/*
 * Drives one full start of the app and prints what each step shows: it seeds the instance with
 * incidents, a home page and four tabs, then goes from the launcher through adding an environment
 * and sign-in to the main screen, and selects each tab of the bottom bar in turn. Setting the
 * system property start.log sends Robolectric's log and Timber's debug output to standard output
 * as well. The AppOnInstance is held in try-with-resources, so the process ends whether the run
 * ends or fails.
 */
package com.zennetec.mobilesky;

import android.content.Intent;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.EnvironmentsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import com.zennetec.sdk.auth.InstanceForApp;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start (run under Robolectric, its host): starts the instance stand-in, creates
 * SkyNowApp from the manifest, opens the launcher, adds an environment that points at the
 * instance, signs in, and prints what each screen shows.
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
        // Boolean.getBoolean reads a system property, so passing start.log=true as a system
        // property turns this on; without it only the test's own lines are printed.
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        }
    }

    /** What the instance holds: a few incidents, a home page listing them, and the tab bar. */
    public static void seed(com.zennetec.stubs.instance.Records records) {
        // Three incidents, each in state New.
        for (String description : new String[] {"Email is down", "Printer jams", "New laptop"}) {
            records.insert("incident", AppOnInstance.record("short_description", description, "state", "New"));
        }
        // A list document over the incident table showing short_description and state, marked
        // favourite; its sys_id links it into the home section below.
        String document = records.insert("sg_document", AppOnInstance.record("type", "List", "name", "My incidents",
                "title", "My incidents", "table", "incident", "fields", "short_description,state", "favorite", "true")).get("sys_id").getAsString();
        // The home launcher, whose sys_id the section and the first tab point at.
        String launcher = records.insert("sg_applet_launcher", AppOnInstance.record("title", "Home")).get("sys_id").getAsString();
        records.insert("sg_alp_section", AppOnInstance.record("launcher", launcher, "order", "1", "type", "Item",
                "title", "My incidents", "document", document));
        // Four tabs with order 1 to 4: the home launcher, then favourites, notifications and
        // settings.
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "ALP", "title", "Home", "applet_launcher", launcher));
        records.insert("sg_tab", AppOnInstance.record("order", "2", "type", "Favorites", "title", "Favorites"));
        records.insert("sg_tab", AppOnInstance.record("order", "3", "type", "Notifications", "title", "Notifications"));
        records.insert("sg_tab", AppOnInstance.record("order", "4", "type", "Settings", "title", "Settings"));
    }

    @Test
    public void start() throws Exception {
        try (AppOnInstance app = new AppOnInstance()) {
            // Makes addEnvironment print the add form's screen too.
            app.verbose = true;
            // Seeded before the launcher opens, so the records are there when the app signs in and
            // loads its tabs.
            seed(app.instance.server.records());
            System.out.println("Instance stand-in at " + app.instance.instanceUrl());
            System.out.println("App: " + app.app.getClass().getName());
            ActivityController<EnvironmentsActivity> launcher = app.openLauncher();
            System.out.println("Screen: " + AppOnInstance.describe(launcher.get()));
            app.addEnvironment(launcher.get());
            System.out.println("Environment added: " + app.instance.instanceUrl());
            Intent next = app.signIn(launcher.get());
            System.out.println("Signed in; next screen: " + next.getComponent().getClassName());
            ActivityController<TabsActivity> main = app.openMain(next);
            // Lets the main screen's posted work run before its texts are read.
            ShadowLooper.idleMainLooper();
            System.out.println("Screen: " + AppOnInstance.describe(main.get()));
            // Each tab of the bar in turn.
            android.view.Menu tabs = ((com.google.android.material.bottomnavigation.BottomNavigationView)
                    main.get().findViewById(com.zennetec.requestor.R.id.bottomNavigation)).getMenu();
            // The bar is looked up again on each turn, and each selection is followed by an idle
            // so the tab's screen is showing before it is described.
            for (int i = 0; i < tabs.size(); i++) {
                ((com.google.android.material.bottomnavigation.BottomNavigationView)
                        main.get().findViewById(com.zennetec.requestor.R.id.bottomNavigation)).setSelectedItemId(tabs.getItem(i).getItemId());
                ShadowLooper.idleMainLooper();
                System.out.println("Tab " + tabs.getItem(i).getTitle() + ": " + AppOnInstance.describe(main.get()));
            }
        }
    }
}
