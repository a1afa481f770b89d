package com.zennetec.mobilesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.zennetec.mobilesky.di.AppComponent;
import com.zennetec.mobilesky.push.SkyPushMessagingService;
import com.zennetec.mobilesky.ui.SingleTabActivity;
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
import org.robolectric.android.controller.ServiceController;

/** The app as its manifest names it, with its whole component (AppComponentFactory), on the instance stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
    public void theAppStartsFromItsManifestWithItsWholeComponent() throws Exception {
        SkyNowApp app = (SkyNowApp) (Object) androidx.test.core.app.ApplicationProvider.getApplicationContext();
        AppComponent component = app.applicationInjector();
        assertTrue(component.getClass().getName().startsWith("com.zennetec.mobilesky.di.AppComponentFactory"));

        on = new AppOnInstance();
        EnvironmentsActivity launcher = on.openLauncher().get();
        assertFalse(launcher.isFinishing());
        assertEquals(app.getString(R.string.environments_title), launcher.getSupportActionBar().getTitle());
    }
}
