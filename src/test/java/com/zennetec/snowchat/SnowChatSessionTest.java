package com.zennetec.snowchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.zennetec.snowchat.di.NetModule;
import com.zennetec.snowchat.network.StartSessionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The session the host asks for and hands over, and the chat's logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnowChatSessionTest {

    @Test
    public void theSessionRequestCarriesTheKeptDeviceIdAndTheHostsContext() {
        Application app = ApplicationProvider.getApplicationContext();
        StartSessionRequest first = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback(), true)
                .getStartSessionRequest();
        assertTrue(first.getDeviceId(), first.getDeviceId().matches("[0-9a-f]{32}"));
        assertEquals(first.getDeviceId(), first.getClientSessionId());
        assertEquals("android", first.getDeviceType());
        assertEquals("inbound", first.getDirection());
        assertEquals("test", first.getContextData().getClientType());

        // A new chat component in the same app keeps the device id.
        StartSessionRequest again = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback(), true)
                .getStartSessionRequest();
        assertEquals(first.getDeviceId(), again.getDeviceId());

        String body = NetModule.getMoshi().adapter(StartSessionRequest.class).toJson(first);
        assertTrue(body, body.contains("\"clientSessionId\":\"" + first.getDeviceId() + "\"") && body.contains("\"clientType\":\"test\""));
    }

    @Test
    public void logoutForgetsTheSessionAndItsConversation() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SnowChat snowChat = SnowChat.initialize(app, "http://localhost:9", new ChatScreenTest.HostCallback(), true);
        snowChat.setStartSessionInformation(ChatScreenTest.SESSION);
        for (int i = 0; i < 50 && ChatScreenTest.onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll()).size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, ChatScreenTest.onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll()).size());

        snowChat.logout();
        for (int i = 0; i < 50 && snowChat.getStartSessionInformation() != null; i++) {
            Thread.sleep(100);
        }
        assertNull(snowChat.getStartSessionInformation());
        assertEquals(0, ChatScreenTest.onIo(() -> snowChat.chatDatabase.getConversationItemDao().getAll()).size());
    }
}
