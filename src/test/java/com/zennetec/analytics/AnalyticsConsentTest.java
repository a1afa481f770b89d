package com.zennetec.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.StartApp;
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** Analytics from the start on the instance stand-in: once the user consents, the engine records a session at the instance's collector. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentTest {

    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        // The engine is static: its session ends before the next test's app starts.
        SNAnalytics.reset();
        InstanceForApp.await(() -> !AnalyticsSession.getInstance().isRunning());
        AppOnInstance.endProcess(on);
    }

    @Test
    public void afterConsentASessionStartsAtTheCollectorAndRecords() throws Exception {
        on = new AppOnInstance();
        StartApp.seed(on.instance.server.records());
        // The instance's analytics settings name its collector and enable video recording on Android.
        on.insert("sg_analytics_settings", "enabled", "true", "instance_id", "i1", "api_key", "k1", "api_auth", "a1",
                "endpoint_url", on.instance.server.baseUrl() + "analytics/collector",
                "tracking_consent", "ExplicitOptIn", "recording_consent", "ExplicitOptIn");
        on.insert("sg_analytics_video_setting", "platform", "1", "video_recording_enabled", "true");
        on.startMain();

        // The consent screen opens; the user turns analytics and video recording on and is done.
        Intent[] consentIntent = new Intent[1];
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            for (Intent next; consentIntent[0] == null && (next = shadowOf(on.app).getNextStartedActivity()) != null; ) {
                consentIntent[0] = AppseePreferencesActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return consentIntent[0] != null;
        });
        AppseePreferencesActivity consent = Robolectric.buildActivity(AppseePreferencesActivity.class, consentIntent[0]).setup().get();
        ((CompoundButton) consent.findViewById(R.id.analytics_switch)).setChecked(true);
        ((CompoundButton) consent.findViewById(R.id.video_switch)).setChecked(true);
        consent.binding.detailsBinding.view.performClick();

        Method isRecording = SNAnalytics.class.getDeclaredMethod("isRecording");
        isRecording.setAccessible(true);
        InstanceForApp.await(() -> {
            ShadowLooper.idleMainLooper();
            return (Boolean) isRecording.invoke(null);
        });
        assertTrue(on.instance.server.records().first("sg_analytics_collected", null) != null);
    }
}
