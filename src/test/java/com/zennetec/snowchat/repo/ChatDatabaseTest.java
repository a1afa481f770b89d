/*
 * Exercises the chat's Room database through its DAOs, on an in-memory instance that is built
 * fresh for each test and closed after it. The session context test checks the default that is
 * reported before any row exists, an update applied through a lambda, and clearing with
 * deleteAllTables. The conversation item test checks how an item without a sequence is placed,
 * then pages through ChatRepoImpl on both sides of an anchor message id. The branding test checks
 * that stored settings read back unchanged.
 */
package com.zennetec.snowchat.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.zennetec.snowchat.network.AMBConnectionState;
import com.zennetec.snowchat.di.NetModule;
import com.zennetec.snowchat.helpers.DateFormatUtils;
import com.zennetec.snowchat.network.BrandingSettings;
import com.zennetec.snowchat.network.ConversationHistoryTransformer;
import com.zennetec.snowchat.network.ConversationRepository;
import com.zennetec.snowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.snowchat.network.MessageIdentifier;
import com.zennetec.snowchat.network.ChatState;
import com.zennetec.snowchat.network.MessageType;
import com.zennetec.snowchat.network.SessionContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;

/** The chat's in-memory Room database, opened as the chat opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatDatabaseTest {
    private ChatDatabase db;

    @Before
    public void open() {
        Application app = ApplicationProvider.getApplicationContext();
        // allowMainThreadQueries lets the DAO calls run synchronously on the test thread; because
        // the in-memory database is rebuilt for each test, no rows carry over between tests.
        db = Room.inMemoryDatabaseBuilder(app, ChatDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void sessionContextStartsDisconnectedAndKeepsItsUpdates() {
        SessionContextDao dao = db.getSessionContextDao();
        // getFromDb returns null while no row is stored, yet get() still returns a context whose
        // AMB state is NOT_CONNECTED.
        assertNull(dao.getFromDb());
        assertEquals(AMBConnectionState.NOT_CONNECTED, dao.get().getAmbState());
        // The default context is stored first so that applyUpdate has a row to change.
        dao.insert(dao.get());
        // applyUpdate takes a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        dao.applyUpdate(context -> {
            context.setAmbState(AMBConnectionState.CONNECTED);
            context.setCurrentChatState(ChatState.LIVE_AGENT_CHAT);
            return Unit.INSTANCE;
        });
        SessionContext stored = dao.getFromDb();
        assertEquals(AMBConnectionState.CONNECTED, stored.getAmbState());
        assertEquals(ChatState.LIVE_AGENT_CHAT, stored.getCurrentChatState());
        // deleteAllTables also empties the session context table, so the next read is null again.
        db.deleteAllTables();
        assertNull(dao.getFromDb());
    }

    /**
     * Every item shares conversation c1, session s1, timestamp 1000 and local sequence 0, so only
     * the id and the sequence tell the items apart in ordering.
     */
    private static ConversationItem item(String id, String sequence) {
        return new ConversationItem("c1", id, "task", "s1", Collections.singletonMap("text", id), null, null, null,
                1000L, ResponseDeliveredStatus.DELIVERED_OR_NA, MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, sequence,
                false, null, null, 0, null);
    }

    @Test
    public void itemsPageAroundAnAnchorAndUnsequencedOnesFollowTheLast() {
        ConversationItemDao dao = db.getConversationItemDao();
        dao.insertList(Arrays.asList(item("m1", "1"), item("m2", "2"), item("m3", "3")));
        // An item without a sequence takes the last one's sequence and the next local sequence.
        dao.insert(item("m4", null));
        ConversationItem m4 = dao.loadById("m4");
        assertEquals("3", m4.getSequence());
        assertEquals(1, m4.getLocalSequence());
        assertEquals("m4", dao.getMostRecent().getMessageId());
        // The repo pages from an anchor by its sequence and local sequence.
        ConversationRepository conversations = new ConversationRepository(db.getSessionContextDao(), db.getConversationDao());
        // An identifier with an empty template map is enough here, because the assertions look
        // only at message ids.
        MessageIdentifier identifier = new MessageIdentifier(Collections.emptyMap());
        ConversationHistoryTransformer history = new ConversationHistoryTransformer(identifier, new MessageDataToConversationItemTransformer(
                identifier, NetModule.getMoshi(), new DateFormatUtils(Locale.US, TimeZone.getTimeZone("UTC")), db.getSessionContextDao()));
        // The lambda supplies the instance URL that the repo is built with.
        ChatRepoImpl repo = new ChatRepoImpl(dao, db.getSessionContextDao(), () -> "https://instance.test", conversations, history);
        // Items older than m3, newest first: m2 (sequence 2), then m1 (sequence 1). A limit of 5
        // is more than the number of items available.
        List<ConversationItem> older = repo.getAfterMessageId("m3", 5);
        assertEquals(Arrays.asList("m2", "m1"), Arrays.asList(older.get(0).getMessageId(), older.get(1).getMessageId()));
        // Items newer than m2, newest first: m4 at (3, 1) comes ahead of m3 at (3, 0), so the
        // local sequence breaks the tie.
        List<ConversationItem> newer = repo.getBeforeMessageId("m2", 5);
        assertEquals(Arrays.asList("m4", "m3"), Arrays.asList(newer.get(0).getMessageId(), newer.get(1).getMessageId()));
    }

    @Test
    public void brandingSettingsRoundTrip() {
        BrandingSettingsDao dao = db.getBrandingSettingsDao();
        // Before any insert, get returns null rather than a default.
        assertNull(dao.get());
        BrandingSettings host = new BrandingSettings("#112233", "#112233", "#445566", "#445566", "#778899");
        dao.insert(host);
        // Comparing the whole object and two single colours checks that the stored fields come
        // back in their places.
        assertEquals(host, dao.get());
        assertEquals("#112233", dao.get().getHeaderBackgroundColor());
        assertEquals("#445566", dao.get().getButtonBackgroundColor());
    }
}
