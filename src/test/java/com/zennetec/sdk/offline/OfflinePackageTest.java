/*
 * Downloads the offline package while signed in, then reads it with the server stopped and offline
 * mode on. The setup creates incident i1, an offline document d1 showing short_description, and an
 * application record. download starts loadCache and waits for its success callback; cell reads d1
 * from the offline store and returns the first cell of i1's item. The tests cover a plain read, a
 * value longer than one stored chunk, an incremental update, an attachment, and a download
 * attempted while offline.
 */
package com.zennetec.sdk.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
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

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The offline package: downloaded while signed in, its documents read with the instance gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflinePackageTest {

    private SignedInSdk on;

    @Before
    public void start() throws Exception {
        on = new SignedInSdk();
        on.server.records().insert("incident", JsonParser.parseString(
                "{\"sys_id\":\"i1\",\"number\":\"INC001\",\"short_description\":\"Printer down\"}").getAsJsonObject());
        on.server.records().insert("sg_document", JsonParser.parseString("{\"sys_id\":\"d1\",\"name\":\"mine\","
                + "\"title\":\"My incidents\",\"table\":\"incident\",\"fields\":\"short_description\",\"offline\":\"true\"}")
                .getAsJsonObject());
        on.server.records().insert("sg_application", JsonParser.parseString("{\"name\":\"Service desk\"}").getAsJsonObject());
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void aDownloadedDocumentReadsOffline() throws Exception {
        OfflineSyncManager offline = download();

        // Stopping the server first means any value read after this point must come from the
        // downloaded package.
        on.server.stop();
        ServiceNowSdk.getInstance().setOfflineMode(true);

        assertTrue(offline.isOfflineAvailable());
        assertEquals("Printer down", cell(offline));
        assertEquals("Service desk", offline.getSavedApplications().get(0).getName());
        // Requires more than six days, in milliseconds, before the offline store expires.
        assertTrue(ServiceNowSdk.getInstance().getOfflineStore().getTimeUntilExpiry() > TimeUnit.DAYS.toMillis(6));
    }

    @Test
    public void aDocumentLongerThanOneChunkWithEmojiReadsWhole() throws Exception {
        // 400,000 printer emoji: each is two chars but one SQLite character, so the stored
        // document's first chunk holds more chars than the reader asked for.
        String description = "Printer " + "\uD83D\uDDA8".repeat(400_000);
        // The long value goes onto the server before download, so it is stored as part of the
        // package.
        JsonObject fields = new JsonObject();
        fields.addProperty("short_description", description);
        on.server.records().update("incident", "i1", fields);
        OfflineSyncManager offline = download();

        on.server.stop();
        ServiceNowSdk.getInstance().setOfflineMode(true);

        // Compares the whole string, so a dropped or duplicated chunk boundary fails the test.
        assertEquals(description, cell(offline));
    }

    @Test
    public void anIncrementalUpdateBringsTheChangedRecord() throws Exception {
        OfflineSyncManager offline = download();
        on.server.records().update("incident", "i1", JsonParser.parseString(
                "{\"short_description\":\"Printer fixed\"}").getAsJsonObject());

        // The server stays up here: the incremental fetch pulls the changed record into the
        // existing package.
        offline.fetchIncrementalPayload();
        // The fetch runs in the background, so the test polls until it is no longer in progress
        // before reading.
        SignedInSdk.await(() -> !offline.isIncrementalInProgress());

        assertEquals("Printer fixed", cell(offline));
    }

    @Test
    public void anAttachmentOfAnOfflineRecordOpensOffline() throws Exception {
        // add returns the created attachment record, and its sys_id becomes part of the URL the
        // offline lookup uses.
        String id = on.server.attachments().add("incident", "i1", "label.txt", "text/plain",
                "Printer 4".getBytes(StandardCharsets.UTF_8)).get("sys_id").getAsString();
        String url = on.server.baseUrl() + "sys_attachment.do?sys_id=" + id;
        OfflineSyncManager offline = download();
        // Offline mode is not set here; the server is simply gone, so the content must come from
        // the package.
        on.server.stop();

        MimeContentInfo file = offline.getAttachmentStatus(url);

        assertEquals("text/plain", file.getMimeType());
        // try-with-resources closes the stream even when the assertion fails.
        try (InputStream in = file.getStream()) {
            assertEquals("Printer 4", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aDownloadWhileOfflineFailsAndLeavesNoPackage() throws Exception {
        ServiceNowSdk.getInstance().setOfflineMode(true);
        OfflineSyncManager offline = ServiceNowSdk.getInstance().getOfflineFlusher();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The success callback throws, so the test fails if loading succeeds; the failure callback
        // stores the error for the wait below.
        offline.loadCache(() -> { throw new AssertionError("loaded"); }, failure::set, true, null);
        SignedInSdk.await(() -> failure.get() != null);

        // A failed download leaves the sync state as Failure and no package available.
        assertTrue(offline.getSyncState() instanceof Failure);
        assertFalse(offline.isOfflineAvailable());
    }

    private OfflineSyncManager download() throws Exception {
        OfflineSyncManager offline = ServiceNowSdk.getInstance().getOfflineFlusher();
        AtomicBoolean loaded = new AtomicBoolean();
        // The failure callback throws, so a failed download surfaces as an assertion error rather
        // than as a timeout.
        offline.loadCache(() -> loaded.set(true), error -> { throw new AssertionError(error); }, true, null);
        SignedInSdk.await(loaded::get);
        return offline;
    }

    private static String cell(OfflineSyncManager offline) {
        // blockingGet waits for the document to be read from the offline store.
        FullDocumentNetworkModel document = offline.getDocument("d1").blockingGet();
        return ((TextCell) document.getItemFromScreen("d1", "i1").getCells().get(0)).getValue();
    }
}
