/*
 * Runs the chat against an InstanceServer started in-process, seeded with a user and a
 * two-question topic; a code issued for that user is exchanged for the access token the host
 * callback hands to SnowChat. The @Before opens ChatActivity and waits until both the message bus
 * is connected and the promoted topic is shown, so each test starts from that point. The tests
 * drive a topic's questions, a live-agent hand-over and a logged-out bus session. They check
 * progress through the chat database, read off the main thread, and through text found in the
 * laid-out conversation list.
 */
package com.zennetec.snowchat;

import static com.zennetec.snowchat.ChatFromAppTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;
import com.zennetec.snowchat.network.AMBConnectionState;
import com.zennetec.snowchat.network.ChatState;
import com.zennetec.snowchat.repo.ConversationItem;
import com.zennetec.snowchat.ui.ChatActivity;
import com.zennetec.stubs.instance.InstanceServer;
import com.zennetec.stubs.instance.Tokens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The chat against the instance stand-in: the session, the replies and the message bus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatBusTest {

    /**
     * The fields are set in openTheChat and released in close, once per test.
     */
    private InstanceServer server;
    private SnowChat snowChat;
    private ActivityController<ChatActivity> controller;
    private RecyclerView list;

    @Before
    public void openTheChat() throws Exception {
        server = new InstanceServer().start();
        // The id "u1" is the one the token is issued for and the one the live-agent and logout
        // tests address on the server.
        server.records().insert("sys_user", JsonParser.parseString(
                "{\"sys_id\":\"u1\",\"user_sys_id\":\"u1\",\"user_name\":\"abel.tuter\"}").getAsJsonObject());
        // Promoted, so the greeting offers it by name; each of its two questions has two options.
        server.records().insert("sys_cs_topic", JsonParser.parseString("{\"sys_id\":\"topic-laptop\",\"name\":\"Order a laptop\","
                + "\"category\":\"Hardware\",\"promoted\":true,\"completion\":\"Your laptop is ordered.\",\"questions\":["
                + "{\"label\":\"Which model?\",\"options\":[{\"label\":\"Light\",\"value\":\"light\"},{\"label\":\"Heavy\",\"value\":\"heavy\"}]},"
                + "{\"label\":\"Which colour?\",\"options\":[{\"label\":\"Silver\",\"value\":\"silver\"},{\"label\":\"Black\",\"value\":\"black\"}]}]}")
                .getAsJsonObject());
        // The code is exchanged right away; getToken returns that same access token on every call.
        String code = server.tokens().issueCode("app", "u1", "useraccount", null, null, null);
        Tokens.Issued issued = server.tokens().exchangeCode(code, "app", null, null);
        // Given as an instance address without a trailing slash: the bus URL is base URL + "/amb".
        String instance = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        snowChat = SnowChat.initialize(ApplicationProvider.getApplicationContext(), instance, new ChatScreenTest.HostCallback() {
            @Override
            public AuthToken getToken() {
                return new AuthToken(AuthToken.Type.ACCESS, issued.accessToken);
            }
        }, true);

        // The screen establishes the session, which greets with the topics, and connects the bus.
        controller = Robolectric.buildActivity(ChatActivity.class).setup();
        list = controller.get().findViewById(R.id.recyclerView);
        // Waiting for both conditions matters: a click on the topic before the bus is connected
        // could not have its answers delivered.
        await(() -> connected() && find("Order a laptop") != null);
    }

    @After
    public void close() {
        // The activity is destroyed before the server stops, so the screen does not outlive the
        // server it talks to.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void aTopicsQuestionsComeOverTheBusOneAnswerAtATime() throws Exception {
        click(find("Order a laptop"));
        // The options come in after the click, so they are awaited rather than looked up at once.
        await(() -> find("Light") != null);
        assertNotNull(find("Which model?"));

        click(find("Light"));
        // The item is looked for in the database, not on screen, so its delivery status can be
        // read.
        ConversationItem next = awaitItem("Which colour?");
        assertEquals(com.zennetec.snowchat.repo.ResponseDeliveredStatus.AWAITING_USER_RESPONSE, next.getResponseDeliveredStatus());
        await(() -> find("Silver") != null);
    }

    @Test
    public void aLiveAgentConversationStartsAndEnds() throws Exception {
        server.records().insert("sys_cs_agent", JsonParser.parseString(
                "{\"name\":\"Beth\",\"greeting\":\"Hi, I am Beth.\"}").getAsJsonObject());
        // The agent record is inserted first, so the greeting it holds can arrive once the
        // hand-over starts.
        controller.get().getUiInteractionHandler().startLiveAgentChat();
        await(() -> state() == ChatState.LIVE_AGENT_CHAT);
        awaitItem("Hi, I am Beth.");

        // The agent leaves: the bus says the topic is finished and the chat has no active conversation.
        server.chat().agentLeaves("u1");
        await(() -> state() == ChatState.NO_ACTIVE_CHAT);
    }

    private ChatState state() throws Exception {
        // The session context is read on the io scheduler through onIo, not on the main thread.
        return ChatScreenTest.onIo(() -> snowChat.chatDatabase.getSessionContextDao().get()).getCurrentChatState();
    }

    @Test
    public void aLoggedOutBusSessionIsRefreshedAndTheChatReconnects() throws Exception {
        server.amb().logOut("u1");
        // The chat refreshes the session and handshakes again; the old bus session gets nothing more.
        Thread.sleep(2000);
        await(this::connected);
        // Running a topic after reconnecting shows that the new bus session delivers replies.
        click(find("Order a laptop"));
        awaitItem("Which model?");
    }

    private boolean connected() throws Exception {
        return ChatScreenTest.onIo(() -> snowChat.chatDatabase.getSessionContextDao().get()).getAmbState()
                == AMBConnectionState.CONNECTED;
    }

    private View find(String text) {
        // A fixed 1080 by 1920 measure and layout on every lookup makes the RecyclerView bind
        // views for the items it holds right now; rows never laid out are not in the view tree and
        // could not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ChatScreenTest.find(list, text);
    }

    private static void click(View view) {
        // The matched TextView may have no click listener of its own, so the walk goes up to the
        // nearest ancestor that has one, stopping at the top of the view tree.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        // Runs the work the click posted to the main looper before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    private ConversationItem awaitItem(String label) throws Exception {
        // A one-element array lets the lambda hand back its result; when several items match, the
        // last one in the DAO's list is kept.
        ConversationItem[] found = new ConversationItem[1];
        await(() -> {
            for (ConversationItem item : ChatScreenTest.onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll())) {
                // String.valueOf also turns null data into "null" instead of throwing.
                if (String.valueOf(item.getData()).contains(label)) {
                    found[0] = item;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
