package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.stubs.instance.Records;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Web pages and media from the start: the instance's pages load with the user's token; an action asks before it runs. */
@RunWith(RobolectricTestRunner.class)
public class WebAndMediaTest {

    private AppOnInstance on;
    private Records records;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    private TabsActivity signIn() throws Exception {
        var launcher = on.openLauncher().get();
        on.addEnvironment(launcher);
        return on.openMain(on.signIn(launcher)).get();
    }

    /** A Browser document on a Screen tab loads the instance's page with the user's token (a WebView runs no page here). */
    @Test
    public void aUrlDocumentLoadsTheInstancePageWithTheUsersToken() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        records.insert("sys_ui_page", AppOnInstance.record("name", "kb_home", "html", "<html><body>Knowledge</body></html>"));
        records.insert("sg_document", AppOnInstance.record("sys_id", "kb", "type", "Browser", "name", "kb", "title", "Knowledge", "url", "/kb_home.do"));
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Knowledge", "document", "kb"));
        TabsActivity main = signIn();

        WebView page = AppOnInstance.shown(main, CabrilloFragment.class).requireView().findViewById(R.id.webView);
        InstanceForApp.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(on.instance.instanceUrl() + "/kb_home.do", shadowOf(page).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        assertNotNull(on.instance.server.tokens().userFor(headers.get("Authorization").substring("Bearer ".length())));
        assertEquals("<html><body>Knowledge</body></html>", fetch(shadowOf(page).getLastLoadedUrl(), headers));
    }

    /** A record's action that asks first runs once the user confirms it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aConfirmedActionIsWrittenBack() throws Exception {
        on = new AppOnInstance();
        records = on.instance.server.records();
        records.insert("incident", AppOnInstance.record("sys_id", "inc001", "short_description", "Printer jam", "state", "New"));
        records.insert("sg_document", AppOnInstance.record("sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description,state", "detail", "true", "actions", "close"));
        records.insert("sg_action", AppOnInstance.record("sys_id", "close", "table", "incident", "title", "Close", "field", "state",
                "value", "Closed", "confirm", "Close this incident?"));
        records.insert("sg_tab", AppOnInstance.record("order", "1", "type", "Screen", "title", "Incidents", "document", "incidents"));
        TabsActivity main = signIn();
        AppOnInstance.tap(main, "Printer jam");
        AppOnInstance.shown(main, FormScreenFragment.class);

        AppOnInstance.tap(main, "state");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close this incident?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InstanceForApp.await(() -> "Closed".equals(records.get("incident", "inc001").get("state").getAsString()));
    }

    /** What the instance answers to a request with these headers. */
    private static String fetch(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(connection::setRequestProperty);
        try (var in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
