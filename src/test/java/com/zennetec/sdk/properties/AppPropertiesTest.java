/*
 * Parses server properties with Gson and feeds them to AppProperties, which is backed by shared
 * preferences. It checks the typed getters and the stream of change notifications: a first update
 * makes the properties ready and reports the changes, and a second update that omits one property
 * clears it and reports only that one.
 */
package com.zennetec.sdk.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.utils.SharedPreferencesProvider;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Uses Robolectric so that SharedPreferencesProvider has an application context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPropertiesTest {

    /**
     * The JSON is wrapped in a "result" object, which ServerPropertiesResponse unwraps into
     * ServerProperties.
     */
    private static ServerProperties parse(String json) {
        return new Gson().fromJson(json, ServerPropertiesResponse.class).getServerProperties();
    }

    @Test
    public void serverPropertiesAreStoredAndEachChangeIsReported() {
        AppProperties properties = new AppProperties(
                new SharedPreferencesProvider(ApplicationProvider.getApplicationContext()), PublishSubject.create());
        // Subscribes before the update so every change it emits is recorded.
        TestObserver<AppProperties.PropertyValue> changes = properties.observeSettings().test();
        // Nothing has been stored yet, so the properties are not ready.
        assertFalse(properties.isReady());

        properties.updateFromServer(parse("{\"result\":{\"mobile.offline.sync.enabled\":\"true\","
                + "\"mobile.offline.sync_interval_minutes\":\"15\",\"mobile.deeplink.registered_schemes\":\"app1, app2\","
                + "\"mobile.locale.language_code\":\"fr\"}}")).blockingAwait();

        assertTrue(properties.isReady());
        assertTrue(properties.isOfflineSyncEnabled());
        // The string "15" reads back as the long 15.
        assertEquals(15L, properties.getSyncIntervalMinutes());
        // The value "app1, app2" is split at the comma and the space after it is trimmed.
        assertEquals(Arrays.asList("app1", "app2"), properties.getRegisteredSchemes());
        assertEquals("fr", properties.getLocaleLanguageCode());
        assertTrue(changes.values().contains(AppProperties.PropertyValue.OFFLINE_SYNC_ENABLED));

        // A property the server no longer sends is dropped; the ones left unchanged are not reported.
        changes = properties.observeSettings().test();
        properties.updateFromServer(parse("{\"result\":{\"mobile.offline.sync.enabled\":\"true\","
                + "\"mobile.offline.sync_interval_minutes\":\"15\",\"mobile.deeplink.registered_schemes\":\"app1, app2\"}}"))
                .blockingAwait();
        assertNull(properties.getLocaleLanguageCode());
        // The three values that stayed the same are not emitted again; only the dropped locale is.
        changes.assertValues(AppProperties.PropertyValue.LOCALE_LANGUAGE_CODE);
    }
}
