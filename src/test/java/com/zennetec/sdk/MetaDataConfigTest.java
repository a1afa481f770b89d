/*
 * Builds MetaDataConfig from the Robolectric application context and checks that it reads the
 * redirect URL, account type and client id from the manifest's meta-data.
 */
package com.zennetec.sdk;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MetaDataConfigTest {

    @Test
    public void readsTheManifestMetaData() {
        // The three expected strings must match the meta-data entries in the manifest used by the
        // test build.
        MetaDataConfig config = new MetaDataConfig(ApplicationProvider.getApplicationContext());
        assertEquals("com.zennetec.requestor:/oauth2redirect", config.getRedirectUrl());
        assertEquals("com.zennetec.requestor", config.getAccountType());
        assertEquals("requestor-mobile", config.getClientId());
    }
}
