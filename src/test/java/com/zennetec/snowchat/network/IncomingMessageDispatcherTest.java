/*
 * Tests IncomingMessageDispatcher against an in-memory Room database. setUp builds a
 * MessageIdentifier from the message templates in the app's assets, six handlers that share the
 * session context DAO, and the dispatcher that passes each message to them. The receive helper
 * wraps a payload in a bus message on the /cs/messages/c1 channel and dispatches it. Each test
 * then reads the stored conversation items and session context at once, so the writes must be done
 * when dispatchMessage returns. The tests cover a virtual-agent flow from question to topic end,
 * translation state from a sub-header, top buttons set and cleared, and an agent's text switching
 * the chat to live agent.
 */
package com.zennetec.snowchat.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.zennetec.snowchat.amb.Message;
import com.zennetec.snowchat.di.ChatServiceModule;
import com.zennetec.snowchat.di.NetModule;
import com.zennetec.snowchat.network.handlers.AMBAckHandler;
import com.zennetec.snowchat.network.handlers.ChatSubHeaderHandler;
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.snowchat.network.handlers.RichControlHandler;
import com.zennetec.snowchat.network.handlers.SetTopActionHandler;
import com.zennetec.snowchat.network.handlers.VendorTopicFinishedHandler;
import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.ConversationItem;
import com.zennetec.snowchat.repo.ResponseDeliveredStatus;
import com.zennetec.snowchat.repo.SessionContextDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Messages arriving on the conversation's bus channel, classified and applied to the chat's store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomingMessageDispatcherTest {
    /**
     * Built afresh in setUp for each test and closed after it, so no stored state carries over
     * between tests.
     */
    private ChatDatabase db;
    private IncomingMessageDispatcher dispatcher;
    private JsonAdapter<Message> messages;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        // allowMainThreadQueries lets the handlers and assertions use Room on the test thread,
        // which Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(app, ChatDatabase.class).allowMainThreadQueries().build();
        Moshi moshi = NetModule.getMoshi();
        messages = moshi.adapter(Message.class);
        // The identifier classifies messages against the asset templates; the dispatcher and the
        // rich-control handler share the same one.
        MessageIdentifier identifier = new MessageIdentifier(ChatServiceModule.provideMessageTemplateMap(app.getAssets(),
                ChatServiceModule.provideMessageJsonAdapter(moshi)));
        SessionContextDao context = db.getSessionContextDao();
        // A HashSet gives the handlers no fixed order.
        Set<IncomingMessageHandler> handlers = new HashSet<>(Arrays.asList(
                new RichControlHandler(db.getConversationItemDao(), identifier, context),
                new LiveAgentMessageHandler(db.getConversationItemDao(), context),
                new SetTopActionHandler(context, moshi),
                new ChatSubHeaderHandler(context),
                new VendorTopicFinishedHandler(context),
                new AMBAckHandler()));
        dispatcher = new IncomingMessageDispatcher(handlers, identifier, context);
    }

    @After
    public void close() {
        db.close();
    }

    private void receive(String data) throws Exception {
        // Only the inner payload varies; the channel is always that of conversation c1.
        dispatcher.dispatchMessage(messages.fromJson("{\"channel\":\"/cs/messages/c1\",\"data\":" + data + "}"));
    }

    @Test
    public void aVirtualAgentConversationFromQuestionToTopicEnd() throws Exception {
        // An outbound Picker from the virtual agent. It is stored as m1 awaiting the user's answer
        // and sets the chat state and task id t1. The serial number arrives as 7.0 and is stored
        // as the integer 7.
        receive("{\"data\":{\"messageId\":\"m1\",\"conversationId\":\"c1\",\"taskId\":\"t1\",\"sessionId\":\"s1\",\"serialNumber\":7.0,"
                + "\"direction\":\"outbound\",\"sendTime\":1700000001000,\"richControl\":{\"uiType\":\"Picker\","
                + "\"uiMetadata\":{\"label\":\"Which model?\",\"options\":[{\"label\":\"Light\",\"value\":\"light\"}]}}}}");
        ConversationItem question = db.getConversationItemDao().loadById("m1");
        assertEquals(ResponseDeliveredStatus.AWAITING_USER_RESPONSE, question.getResponseDeliveredStatus());
        SessionContext session = db.getSessionContextDao().get();
        assertEquals(ChatState.VIRTUAL_AGENT_CHAT, session.getCurrentChatState());
        assertEquals("t1", session.getCurrentTaskId());
        assertEquals(Integer.valueOf(7), session.getLastSerialNumber());

        // The user's own answer reflected by the bus is only acknowledged.
        receive("{\"data\":{\"messageId\":\"r1\",\"direction\":\"inbound\",\"richControl\":{\"uiType\":\"Picker\",\"value\":\"light\"}}}");
        // Still one stored item: the reflected inbound answer adds nothing.
        assertEquals(1, db.getConversationItemDao().getAll().size());

        // A SystemTopButtonConfig action: brb fills the contact-agent button and cancelTopic the
        // new-conversation button, which keeps its enabled false.
        receive("{\"data\":{\"direction\":\"outbound\",\"richControl\":{\"uiType\":\"ActionMsg\",\"model\":{\"name\":\"SystemTopButtonConfig\"},"
                + "\"uiMetadata\":{\"inputControls\":[{\"uiType\":\"Picker\",\"uiMetadata\":{\"options\":["
                + "{\"label\":\"Live agent\",\"value\":\"brb\",\"enabled\":true},{\"label\":\"New\",\"value\":\"cancelTopic\",\"enabled\":false}]}}]}}}}");
        TopButtons buttons = db.getSessionContextDao().get().getTopButtons();
        assertEquals("brb", buttons.getContactAgent().getValue());
        assertEquals(Boolean.FALSE, buttons.getNewConversation().getEnabled());

        // A sub-header with error false marks the translation active.
        receive("{\"data\":{\"direction\":\"outbound\",\"actionMessage\":{\"systemActionName\":\"ChatSubHeader\",\"error\":false,\"message\":\"Translated from German\"}}}");
        assertEquals(DynamicTranslationState.ACTIVE, db.getSessionContextDao().get().getDynamicTranslationState());

        // The topic finishing for conversation c1 leaves no active chat.
        receive("{\"data\":{\"direction\":\"outbound\",\"actionMessage\":{\"systemActionName\":\"VendorTopicFinished\",\"topicId\":\"c1\"}}}");
        assertEquals(ChatState.NO_ACTIVE_CHAT, db.getSessionContextDao().get().getCurrentChatState());
    }

    @Test
    public void aSubHeaderWithoutAnErrorFlagMarksTheTranslationActive() throws Exception {
        // A missing error field counts like error false, and the sub-header text becomes the
        // translation message.
        receive("{\"data\":{\"direction\":\"outbound\",\"actionMessage\":{\"systemActionName\":\"ChatSubHeader\",\"message\":\"Translated from German\"}}}");
        SessionContext session = db.getSessionContextDao().get();
        assertEquals(DynamicTranslationState.ACTIVE, session.getDynamicTranslationState());
        assertEquals("Translated from German", session.getDynamicTranslationMessage());
    }

    @Test
    public void topActionsWithoutInputControlsRemoveTheTopButtons() throws Exception {
        receive("{\"data\":{\"direction\":\"outbound\",\"richControl\":{\"uiType\":\"ActionMsg\",\"model\":{\"name\":\"SystemTopButtonConfig\"},"
                + "\"uiMetadata\":{\"inputControls\":[{\"uiType\":\"Picker\",\"uiMetadata\":{\"options\":["
                + "{\"label\":\"Live agent\",\"value\":\"brb\",\"enabled\":true}]}}]}}}}");
        // A contact-agent button is set first, so its removal below can be seen.
        assertEquals("brb", db.getSessionContextDao().get().getTopButtons().getContactAgent().getValue());

        // An empty inputControls list clears both buttons instead of keeping the earlier ones.
        receive("{\"data\":{\"direction\":\"outbound\",\"richControl\":{\"uiType\":\"ActionMsg\",\"model\":{\"name\":\"SystemTopButtonConfig\"},"
                + "\"uiMetadata\":{\"inputControls\":[]}}}}");
        TopButtons buttons = db.getSessionContextDao().get().getTopButtons();
        assertNull(buttons.getContactAgent());
        assertNull(buttons.getNewConversation());
    }

    @Test
    public void agentTextSwitchesToTheLiveAgentChat() throws Exception {
        // isAgent true on an outbound text marks it as a live agent's message.
        receive("{\"data\":{\"messageId\":\"a1\",\"conversationId\":\"c1\",\"taskId\":\"t9\",\"sessionId\":\"s1\",\"direction\":\"outbound\","
                + "\"isAgent\":true,\"sendTime\":1700000005000,\"text\":\"Hello, I am Ann\"}}");
        ConversationItem text = db.getConversationItemDao().loadById("a1");
        // The stored item is flagged as a live-agent item, and the session moves to the live-agent
        // chat with task id t9.
        assertTrue(text.isLiveAgentItem());
        assertEquals(ChatState.LIVE_AGENT_CHAT, db.getSessionContextDao().get().getCurrentChatState());
        assertEquals("t9", db.getSessionContextDao().get().getCurrentTaskId());
    }
}
