/*
 * Drives CabrilloBridge end to end without a real page. setUp builds the plugin registry from its
 * factories, with test callbacks that record into lists. It hands the bridge a WebView whose
 * evaluateJavascript records each script instead of running it. Each test posts a method name with
 * a JSON argument and idles the main looper so the posted call runs. It then reads the lists to
 * see which host callback was reached and what script went back to the page. Several plugins get
 * null for dependencies no test reaches.
 */
package com.zennetec.cabrillo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zennetec.sdk.auth.InstanceForApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CabrilloBridgeTest {

    /**
     * Scripts the bridge sends to the page, without console logging.
     */
    private final List<String> pageScripts = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> gotoUris = new ArrayList<>();
    private final List<MessageCabrilloPlugin.CabrilloMessageStyle> styles = new ArrayList<>();
    private final List<String> endedFlows = new ArrayList<>();
    private CabrilloBridge bridge;

    @Before
    public void setUp() {
        // One Gson serves the bridge and every plugin that parses options.
        Gson gson = new Gson();
        ViewLayoutCabrilloPlugin.ViewLayoutCabrilloCallback layout = new ViewLayoutCabrilloPlugin.ViewLayoutCabrilloCallback() {
            @Override public void showSpinner(boolean mask) { }
            @Override public void hideSpinner() { }
            @Override public void onSetNavigationButtons(List<CabrilloButton> buttons) { }
            @Override public void onSetBottomButtons(List<CabrilloButton> buttons) { }
            @Override public void onSetTitle(String title) { titles.add(title); }
            @Override public void cabrilloHideBackButton() { }
            @Override public void cabrilloShowBackButton() { }
            @Override public String getTitle() { return "Incident INC001"; }
        };
        NavigationCabrilloPlugin.NavigationCabrilloCallback navigation = new NavigationCabrilloPlugin.NavigationCabrilloCallback() {
            @Override public void goTo(String uri) { gotoUris.add(uri); }
            @Override public void goBack() { }
        };
        // Each factory is given providers, and get() on the registry factory builds the registry
        // from them.
        CabrilloPluginRegistry registry = CabrilloPluginRegistry_Factory.create(
                ViewLayoutCabrilloPlugin_Factory.create(() -> gson, () -> layout),
                CameraCabrilloPlugin_Factory.create(() -> null, () -> bridge),
                DebugCabrilloPlugin_Factory.create(),
                AttachmentCabrilloPlugin_Factory.create(() -> gson, () -> null),
                NavigationCabrilloPlugin_Factory.create(() -> navigation),
                ModalCabrilloPlugin_Factory.create(() -> gson, () -> null),
                MessageCabrilloPlugin_Factory.create(() -> (style, text) -> styles.add(style)),
                FlowControlCabrilloPlugin_Factory.create(() -> gson, () -> endedFlows::add)).get();
        // The bridge gets this registry, so its method names resolve to the plugins above.
        bridge = CabrilloBridge_Factory.create(() -> gson, () -> registry).get();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebView page = new WebView(host) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                // Console logging is left out, so only answers to the page are counted.
                if (!script.startsWith("console.log")) pageScripts.add(script);
            }
        };
        host.setContentView(page);
        // Attaches the bridge to the page; answers to posted calls go out through this WebView.
        bridge.initialize(page);
    }

    @After
    public void tearDown() throws Exception {
        InstanceForApp.endActivities();
    }

    @Test
    public void pageCallReachesPluginAndAnswerComesBackToPage() {
        assertTrue(bridge.hasMethod("com.zennetec.cabrillo.viewLayout.getTitle"));
        // The answer carries results and echoes callbackContext unchanged. getTitle gives
        // "Incident INC001", so the page gets onTitle with {"results":"Incident
        // INC001","callbackContext":{"id":7}} passed as one escaped string.
        bridge.postMethod("com.zennetec.cabrillo.viewLayout.getTitle",
                "{\"options\":{},\"callbackName\":\"onTitle\",\"callbackContext\":{\"id\":7}}");
        // The call is posted, so nothing reaches the page until the main looper runs.
        ShadowLooper.idleMainLooper();

        assertEquals("onTitle(\"{\\\"results\\\":\\\"Incident INC001\\\",\\\"callbackContext\\\":{\\\"id\\\":7}}\");",
                pageScripts.get(0));

        // Neither call names a callback, so their effect shows only in the host callbacks.
        bridge.postMethod("com.zennetec.cabrillo.viewLayout.setTitle", "{\"options\":{\"title\":\"Approvals\"}}");
        bridge.postMethod("com.zennetec.cabrillo.navigation.goto", "{\"options\":{\"uri\":\"https://host/x\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Approvals"), titles);
        assertEquals(List.of("https://host/x"), gotoUris);
    }

    @Test
    public void unknownActionReachesNoPlugin() {
        // hasMethod does not know an action the plugin lacks; posting it anyway reaches no
        // callback and writes nothing to the page, even with a callbackName given.
        assertFalse(bridge.hasMethod("com.zennetec.cabrillo.viewLayout.explode"));
        bridge.postMethod("com.zennetec.cabrillo.viewLayout.explode", "{\"options\":{},\"callbackName\":\"cb\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(pageScripts.isEmpty());
        assertTrue(titles.isEmpty());
    }

    @Test
    public void aCancelledAttachmentPickAnswersNothing() {
        // The bridge returns true for the attachment request code even when the pick is cancelled
        // with no data.
        assertTrue(bridge.handleOnActivityResult(AttachmentCabrilloPlugin.REQUEST_CODE, android.app.Activity.RESULT_CANCELED, null));
        // Idling for two seconds lets delayed tasks run as well, so a late answer would still show
        // up.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(pageScripts.isEmpty());
    }

    @Test
    public void anInfoMessageReachesTheHostWithTheInfoStyle() {
        // The style string "info" maps to INFO_MESSAGE_STYLE; the message text is not checked.
        bridge.postMethod("com.zennetec.cabrillo.message.showMessage", "{\"options\":{\"style\":\"info\",\"title\":\"Saved\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(MessageCabrilloPlugin.CabrilloMessageStyle.INFO_MESSAGE_STYLE), styles);
    }

    @Test
    public void aFlowEndedWithoutOptionsEndsTheFlow() {
        // An empty argument object still ends the flow, with null as its argument.
        bridge.postMethod("com.zennetec.cabrillo.flowControl.flowEnded", "{}");
        ShadowLooper.idleMainLooper();
        // singletonList(null) shows the callback ran once and got null.
        assertEquals(java.util.Collections.singletonList(null), endedFlows);
    }
}
