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
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        }
    }

    @Test
    public void start() throws Exception {
        try (AppOnInstance app = new AppOnInstance()) {
            app.verbose = true;
            System.out.println("Instance stand-in at " + app.instance.instanceUrl());
            System.out.println("App: " + app.app.getClass().getName());
            ActivityController<EnvironmentsActivity> launcher = app.openLauncher();
            System.out.println("Screen: " + AppOnInstance.describe(launcher.get()));
            app.addEnvironment(launcher.get());
            System.out.println("Environment added: " + app.instance.instanceUrl());
            Intent next = app.signIn(launcher.get());
            System.out.println("Signed in; next screen: " + next.getComponent().getClassName());
            ActivityController<TabsActivity> main = app.openMain(next);
            ShadowLooper.idleMainLooper();
            System.out.println("Screen: " + AppOnInstance.describe(main.get()));
        }
    }
}
