/*
 * Checks that AnalyticsPrefs reports an initial app launch until the flag is cleared, and that
 * clearing it writes through the shared preferences provider.
 */
package com.zennetec.sdk.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.zennetec.sdk.utils.SharedPreferencesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsPrefsTest {

    @Test
    public void initialLaunchIsTrueUntilClearedAndTheClearingIsStored() {
        // Robolectric gives each test empty shared preferences, so the flag starts unset and reads
        // as an initial launch.
        SharedPreferencesProvider provider = new SharedPreferencesProvider(ApplicationProvider.getApplicationContext());
        AnalyticsPrefs prefs = new AnalyticsPrefs(provider);
        assertTrue(prefs.isInitialAppLaunch());

        prefs.setInitialAppLaunch(false);

        // A second AnalyticsPrefs over the same provider must read false, which only holds if the
        // value was stored rather than kept in the first object.
        assertFalse(new AnalyticsPrefs(provider).isInitialAppLaunch());
    }
}
