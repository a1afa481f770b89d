/*
 * Checks that MessageIdentifier sorts parsed chat messages into MessageType values, using the
 * templates the DI module loads from the app's assets. setUp builds one Moshi map adapter, loads
 * the templates through it, requires a fixed count and wraps them in the identifier. The identify
 * helper parses a JSON string with that same adapter and classifies the result. The tests cover
 * outbound system actions, rich controls, agent text, an inbound reflected answer and a bare
 * message, and each one expects a single type.
 */
package com.zennetec.snowchat.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.squareup.moshi.JsonAdapter;
import com.zennetec.snowchat.di.ChatServiceModule;
import com.zennetec.snowchat.di.NetModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The message classifier as the chat builds it when first injected: on the six asset templates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageIdentifierTest {
    private JsonAdapter<Map<String, Object>> json;
    private MessageIdentifier identifier;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        // The same adapter loads the templates and parses the test inputs, so both sides are maps
        // of the same shape.
        json = ChatServiceModule.provideMessageJsonAdapter(NetModule.getMoshi());
        Map<MessageType, Map<String, Object>> templates = ChatServiceModule.provideMessageTemplateMap(app.getAssets(), json);
        // A template added to or removed from the assets fails the setup here, before any
        // classification test runs.
        assertEquals(6, templates.size());
        identifier = new MessageIdentifier(templates);
    }

    private MessageType identify(String message) throws Exception {
        // fromJson can throw an IOException, which is why this helper and the tests declare throws
        // Exception.
        return identifier.identifyMessage(json.fromJson(message));
    }

    @Test
    public void systemMessagesAreRecognisedByTheirTemplates() throws Exception {
        assertEquals(MessageType.VENDOR_TOPIC_FINISHED_MESSAGE, identify("{\"type\":\"message\",\"data\":{\"direction\":\"outbound\","
                + "\"sessionId\":\"s1\",\"actionMessage\":{\"systemActionName\":\"VendorTopicFinished\",\"topicId\":\"t1\"}}}"));
        assertEquals(MessageType.START_LIVE_AGENT_SUPPORT_ACKNOWLEDGEMENT_MESSAGE, identify("{\"data\":{\"direction\":\"outbound\","
                + "\"actionMessage\":{\"systemActionName\":\"StartLiveAgentSupportAcknowledgement\",\"topicId\":\"t2\",\"chatStage\":\"x\"}}}"));
        assertEquals(MessageType.SET_TOP_ACTIONS_MESSAGE, identify("{\"data\":{\"direction\":\"outbound\",\"richControl\":{\"uiType\":\"ActionMsg\","
                + "\"model\":{\"name\":\"SystemTopButtonConfig\"},\"uiMetadata\":{\"inputControls\":[]}}}}"));
    }

    @Test
    public void richControlsAndAgentTextFollowTheSystemTemplates() throws Exception {
        assertEquals(MessageType.SINGLE_LIST_PICKER_CONTROL_MESSAGE, identify("{\"data\":{\"direction\":\"outbound\",\"richControl\":{\"uiType\":\"Picker\","
                + "\"uiMetadata\":{\"label\":\"Pick\",\"options\":[{\"label\":\"A\",\"value\":\"a\"}]}}}}"));
        // A rich control whose uiType matches no template is expected to give
        // UNKNOWN_RICH_CONTROL, not UNKNOWN_MESSAGE.
        assertEquals(MessageType.UNKNOWN_RICH_CONTROL, identify("{\"data\":{\"direction\":\"outbound\",\"richControl\":{\"uiType\":\"Carousel3D\"}}}"));
        // Outbound data that carries only text, with no richControl or actionMessage, is expected
        // to be classified as live agent text.
        assertEquals(MessageType.LIVE_AGENT_MESSAGE, identify("{\"data\":{\"direction\":\"outbound\",\"text\":\"Hello, I am Ann\"}}"));
        // The user's own answer comes back over the bus: the reflected template wins over its rich control.
        assertEquals(MessageType.AMB_REFLECTED_CLIENT_MESSAGE, identify("{\"data\":{\"direction\":\"inbound\",\"richControl\":{\"uiType\":\"Picker\",\"value\":\"a\"}}}"));
        // Data that holds nothing but a direction matches no template and falls through to
        // UNKNOWN_MESSAGE.
        assertEquals(MessageType.UNKNOWN_MESSAGE, identify("{\"data\":{\"direction\":\"outbound\"}}"));
    }
}
