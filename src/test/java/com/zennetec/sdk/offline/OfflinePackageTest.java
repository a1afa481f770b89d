package com.zennetec.sdk.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.SignedInSdk;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** The offline package: downloaded while signed in, its documents read with the instance gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflinePackageTest {

    private SignedInSdk on;

    @Before
    public void start() throws Exception {
        on = new SignedInSdk();
        on.server().records().insert("incident", JsonParser.parseString(
                "{\"sys_id\":\"i1\",\"number\":\"INC001\",\"short_description\":\"Printer down\"}").getAsJsonObject());
        on.server().records().insert("sg_document", JsonParser.parseString("{\"sys_id\":\"d1\",\"name\":\"mine\","
                + "\"title\":\"My incidents\",\"table\":\"incident\",\"fields\":\"short_description\",\"offline\":\"true\"}")
                .getAsJsonObject());
        on.start();
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void aDownloadedDocumentReadsOffline() throws Exception {
        ServiceNowSdk sdk = ServiceNowSdk.getInstance();
        OfflineSyncManager offline = sdk.getOfflineFlusher();
        AtomicBoolean loaded = new AtomicBoolean();
        offline.loadCache(() -> loaded.set(true), error -> { throw new AssertionError(error); }, true, null);
        SignedInSdk.await(loaded::get);

        on.server().stop();
        sdk.setOfflineMode(true);

        assertTrue(offline.isOfflineAvailable());
        FullDocumentNetworkModel document = offline.getDocument("d1").blockingGet();
        assertEquals("Printer down", ((TextCell) document.getItemFromScreen("d1", "i1").getCells().get(0)).getValue());
    }
}
