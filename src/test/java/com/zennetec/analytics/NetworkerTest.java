package com.zennetec.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Future;

/** The broadcast Networker sends before a blocking sync reaches the live instance and cancels its running upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkerTest {
    @After
    public void tearDown() {
        AnalyticsState.INSTANCE.reset();
    }

    @Test
    public void itsBroadcastCancelsTheRunningUpload() {
        Application app = ApplicationProvider.getApplicationContext();
        AppContextHolder.init(app);
        AnalyticsState.INSTANCE.configure("key", "id");
        Networker networker = new Networker();
        // Holding the instance keeps the upload from clearing its future, so it is still running when the broadcast comes.
        synchronized (networker) {
            Future<?> upload = networker.start(AnalyticsState.INSTANCE, false, null);
            app.sendBroadcast(new Intent(Networker.class.getName()));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(upload.isCancelled());
        }
    }
}
