/*
 * Tests the chat component's session handling under Robolectric. Each test calls
 * SnowChat.initialize with an instance address where nothing listens, then drives one part of the
 * session. The tests cover the start-session request built from a kept device id, a session start
 * that fails at sign-in, and logout clearing the stored session and its conversation. They also
 * cover bus connect replies that change the stored bus state and set off a session refresh, and
 * the OkHttp client's handling of 401 answers. ChatScreenTest.onIo runs a call on the io thread
 * and returns its result, and sleep loops wait for writes that happen asynchronously.
 */
package com.zennetec.snowchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.amb.Message;
import com.zennetec.snowchat.di.NetModule;
import com.zennetec.snowchat.di.OkHttpClientProvider;
import com.zennetec.snowchat.network.AMBConnectionState;
import com.zennetec.snowchat.network.StartSessionRequest;
import com.zennetec.snowchat.repo.AuthTokenRepo;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The session the host asks for and hands over, and the chat's logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnowChatSessionTest {

    @Test
    public void theSessionRequestCarriesTheKeptDeviceIdAndTheHostsContext() {
        Application app = ApplicationProvider.getApplicationContext();
        // Each initialize hands back a component whose start-session request reads the device id
        // the app keeps, which is why the second component below must see the same id.
        StartSessionRequest first = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback(), true)
                .getStartSessionRequest();
        // The id must be exactly 32 lowercase hex characters; it is also the assertion message, so
        // a failure prints the value.
        assertTrue(first.getDeviceId(), first.getDeviceId().matches("[0-9a-f]{32}"));
        // The client session id is not drawn separately: it must equal the device id.
        assertEquals(first.getDeviceId(), first.getClientSessionId());
        assertEquals("android", first.getDeviceType());
        assertEquals("inbound", first.getDirection());
        // The context data's client type is expected to read "test" for the host callback given
        // here.
        assertEquals("test", first.getContextData().getClientType());

        // A new chat component in the same app keeps the device id.
        StartSessionRequest again = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback(), true)
                .getStartSessionRequest();
        assertEquals(first.getDeviceId(), again.getDeviceId());

        // Serializing with the shared Moshi instance checks the wire names the instance receives,
        // not just the getters.
        String body = NetModule.getMoshi().adapter(StartSessionRequest.class).toJson(first);
        assertTrue(body, body.contains("\"clientSessionId\":\"" + first.getDeviceId() + "\"") && body.contains("\"clientType\":\"test\""));
    }

    @Test
    public void aFreshChatBuildsItsPartsWhenTheSessionStarts() {
        Application app = ApplicationProvider.getApplicationContext();
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback(), true);
        // Nothing has used the chat yet: the session start builds its parts before it signs in.
        Throwable error = snowChat.establishUserSession().blockingGet();
        // Nothing listens at the instance address, so the sign-in itself fails.
        assertFalse(String.valueOf(error), error == null || error instanceof NullPointerException);
    }

    @Test
    public void logoutForgetsTheSessionAndItsConversation() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback(), true);
        // Handing over the session information writes its conversation items asynchronously; two
        // are expected from ChatScreenTest.SESSION.
        snowChat.setStartSessionInformation(ChatScreenTest.SESSION);
        // Polls at most 50 times at 100 ms, about 5 seconds, until two items are stored; without
        // the wait, the assertion below would race the write.
        for (int i = 0; i < 50 && ChatScreenTest.onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll()).size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, ChatScreenTest.onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll()).size());

        // logout also clears state asynchronously, so the loop waits for the session information
        // to become null before the database is checked.
        snowChat.logout();
        for (int i = 0; i < 50 && snowChat.getStartSessionInformation() != null; i++) {
            Thread.sleep(100);
        }
        assertNull(snowChat.getStartSessionInformation());
        // With the session gone, its conversation items must be gone too.
        assertEquals(0, ChatScreenTest.onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll()).size());
    }

    @Test
    public void aLoggedOutBusSessionIsRefreshedAndAnUnreachableInstanceInvalidatesTheAuth() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Counted down once when the host is told its auth became invalid; the test waits on it at
        // the end.
        CountDownLatch invalidated = new CountDownLatch(1);
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback() {
            @Override
            public void authBecameInvalid() {
                invalidated.countDown();
            }
        }, true);
        // Called only for its effect on the component; the returned request is discarded.
        snowChat.getStartSessionRequest();
        // The bus client belongs to this component's chat service, so connect replies fed to it
        // update this component's session context.
        AMBClient bus = snowChat.chatService.get().getAmbClient().get();
        com.squareup.moshi.JsonAdapter<Message> json = NetModule.getMoshi().adapter(Message.class);

        // A successful connect whose ext reports a logged-in session and an active bus.
        Message loggedIn = json.fromJson("{\"channel\":\"/meta/connect\",\"successful\":true,"
                + "\"ext\":{\"glide.session.status\":\"session.logged.in\",\"glide.amb.active\":true}}");
        // The bus client hands /meta/connect replies over on its io thread.
        ChatScreenTest.onIo(() -> { bus.handleConnectMessageListener(loggedIn); return true; });
        // The connect listener has written the bus state into the session context, which is read
        // back on the io thread.
        assertEquals(AMBConnectionState.CONNECTED, ChatScreenTest.onIo(() -> snowChat.chatDatabase.getSessionContextDao().get()).getAmbState());

        // The same channel, now reporting a logged-out session and an inactive bus.
        Message loggedOut = json.fromJson("{\"channel\":\"/meta/connect\",\"successful\":true,"
                + "\"ext\":{\"glide.session.status\":\"session.logged.out\",\"glide.amb.active\":false}}");
        ChatScreenTest.onIo(() -> { bus.handleConnectMessageListener(loggedOut); return true; });
        assertEquals(AMBConnectionState.NOT_CONNECTED, ChatScreenTest.onIo(() -> snowChat.chatDatabase.getSessionContextDao().get()).getAmbState());
        // The session refresh (current user) cannot reach the instance: the host is told its auth is no longer good.
        assertTrue(invalidated.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aRequestRetriedWithANewUserTokenCarriesOnlyTheNewToken() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback(), true);
        AuthTokenRepo tokens = new AuthTokenRepo();
        // A fresh token repo holding "old" as the user token, so the first request carries it.
        tokens.setCsrfUserToken("old");
        // One list of X-UserToken header values for each request that reaches the interceptor, in
        // order.
        List<List<String>> sent = new ArrayList<>();
        // Stands in for the instance: the first answer is a 401 that hands out a new user token.
        OkHttpClient client = new OkHttpClientProvider(() -> null, () -> snowChat, tokens, () -> "http://localhost:9",
                new CookieManager(), () -> null).getBuilder().addInterceptor(chain -> {
                    // Added after the provider's own interceptors, this one sees each request as
                    // it leaves, including any retry.
                    sent.add(chain.request().headers("X-UserToken"));
                    // The first answer is a 401 and every later one a 200; each names "old" as the
                    // token used and "new" as the token to use.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(sent.size() == 1 ? 401 : 200).message("")
                            .header("X-UserToken-Request", "old").header("X-UserToken-Response", "new")
                            .body(ResponseBody.create("", null)).build();
                }).build();

        // A single call; any retry happens inside the client before execute returns, and close
        // frees the response body.
        client.newCall(new Request.Builder().url("http://localhost:9/api/now/v1/cs/session").build()).execute().close();

        // Exactly two requests: the first with only "old", the retry with only "new". The retry
        // must replace the header rather than add a second value.
        assertEquals(Arrays.asList(Arrays.asList("old"), Arrays.asList("new")), sent);
    }

    @Test
    public void aLastingUnauthorizedAnswerWithNoHostCallbackComesBackAsA401() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // No host callback, so nothing can supply fresh auth when the answer stays unauthorized.
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", null, true);
        AuthTokenRepo tokens = new AuthTokenRepo();
        // An access token is set so the repo has a token state to change.
        tokens.setAuthToken(new AuthToken(AuthToken.Type.ACCESS, "token-1"));
        // Every answer is a 401, however often the client retries.
        OkHttpClient client = new OkHttpClientProvider(() -> null, () -> snowChat, tokens, () -> "http://localhost:9",
                new CookieManager(), () -> null).getBuilder().addInterceptor(chain -> new Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("")
                        .body(ResponseBody.create("", null)).build()).build();

        try (Response response = client.newCall(new Request.Builder().url("http://localhost:9/api/now/v1/cs/session").build()).execute()) {
            // The caller gets the 401 back as a response, not as an exception.
            assertEquals(401, response.code());
        }
        // The lasting 401 leaves the repo marking its token invalid.
        assertEquals(AuthTokenRepo.TokenState.INVALID, tokens.getTokenState());
    }
}
