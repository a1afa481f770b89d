/*
 * Queues a record action in the outbox while offline, then syncs it once online. The setup creates
 * incident i1 in state "new" and a "resolve" action on incident. The first test checks that the
 * server is untouched until syncNow and that the queue empties after the change is applied. The
 * second queues the action against a record that does not exist, and checks that the item stays
 * queued in SYNC_ERROR with the server's message as its tag.
 */
package com.zennetec.sdk.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonParser;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.SignedInSdk;
import com.zennetec.sdk.offline.db.entity.WriteBackOutboxItem;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** An action queued in the outbox while offline reaches the instance once the app is online. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OutboxSyncTest {

    private SignedInSdk on;

    @Before
    public void start() throws Exception {
        on = new SignedInSdk();
        on.server.records().insert("incident", JsonParser.parseString(
                "{\"sys_id\":\"i1\",\"short_description\":\"Printer down\",\"state\":\"new\"}").getAsJsonObject());
        on.server.records().insert("sg_action", JsonParser.parseString(
                "{\"sys_id\":\"resolve\",\"name\":\"Resolve\",\"table\":\"incident\"}").getAsJsonObject());
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void aQueuedActionIsAppliedWhenBackOnline() {
        ServiceNowSdk sdk = ServiceNowSdk.getInstance();
        sdk.setOfflineMode(true);
        ActionMetadataModel resolve = new ActionMetadataModel("resolve", "Resolve", null, null, null, null, true);
        // The JSON string names the target record through RecordId, and the single parameter sets
        // state to "resolved".
        sdk.getOfflineScheduler().queueAction("d1", Collections.emptyList(),
                "{\"RecordId\":\"i1\"}", resolve, Collections.singletonList(new StringParamValue("state", "resolved")), null).blockingGet();
        // Exactly one item is pending after one queueAction call.
        assertEquals(1, (int) sdk.getOfflineSyncer().getPendingCount().blockingGet());
        // While offline nothing reaches the server, so the record still has its original state.
        assertEquals("new", on.server.records().get("incident", "i1").get("state").getAsString());

        sdk.setOfflineMode(false);
        // Offline mode must be turned off first, or syncNow would be run while the SDK still
        // treats itself as offline.
        sdk.getOfflineSyncer().syncNow().blockingAwait();

        assertEquals("resolved", on.server.records().get("incident", "i1").get("state").getAsString());
        assertEquals(0, (int) sdk.getOfflineSyncer().getPendingCount().blockingGet());
    }

    @Test
    public void anActionTheInstanceRefusesStaysQueuedWithItsError() throws Exception {
        ServiceNowSdk sdk = ServiceNowSdk.getInstance();
        sdk.setOfflineMode(true);
        ActionMetadataModel resolve = new ActionMetadataModel("resolve", "Resolve", null, null, null, null, true);
        sdk.getOfflineScheduler().queueAction("d1", Collections.emptyList(),
                "{\"RecordId\":\"gone\"}", resolve, Collections.singletonList(new StringParamValue("state", "resolved")), null).blockingGet();

        sdk.setOfflineMode(false);
        // syncNow still yields a value when the server refuses the action, so the refusal shows
        // only on the queued item.
        assertNotNull(sdk.getOfflineSyncer().syncNow().blockingGet());

        LiveData<List<WriteBackOutboxItem>> queued = sdk.getOfflineScheduler().getPendingActions();
        // An observer that does nothing keeps the LiveData active; a LiveData backed by a query
        // loads its value only while it is observed.
        queued.observeForever(items -> { });
        // The error state is written asynchronously, so the test polls for a single item in
        // SYNC_ERROR.
        SignedInSdk.await(() -> queued.getValue() != null && queued.getValue().size() == 1
                && queued.getValue().get(0).state == SyncStatus.SYNC_ERROR);
        // The tag holds the server's refusal message for the missing record.
        assertEquals("No record gone in incident", queued.getValue().get(0).tag);
    }
}
