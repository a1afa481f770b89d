/*
 * Checks that a rule script run by the session's script engine can change a document as it
 * arrives. The setup stores two rule scripts as sg_ui_rule_script records, plus a list document d1
 * over the incident table with one record. documentWithRules loads one script as the mobile UI
 * rules, fetches d1 and returns its first item. One rule hides the priority cell; the other always
 * fails, and then the document must come back unchanged while the error appears in the session's
 * error LiveData.
 */
package com.zennetec.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.sdk.auth.SignedInSdk;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.scripts.RhinoWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** A mobile UI rule, loaded by the session's script engine, runs on a document as it arrives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RhinoWebView.class)
public class UiRulesProcessorTest {

    /**
     * Acts only when the target is 'document' and the event is 'onLoad', and returns 'Unchanged'
     * otherwise. It walks groups, then items, then cells, sets IsHidden on every cell whose Id is
     * 'priority', and returns the modified doc with 'Success'.
     */
    private static final String HIDE_PRIORITY = "function runUIRules(doc, target, event) {\n"
            + "  if (target !== 'document' || event !== 'onLoad') return {status: 'Unchanged'};\n"
            + "  doc.Content.Template.Groups.forEach(function (group) {\n"
            + "    group.Items.forEach(function (item) {\n"
            + "      item.Cells.forEach(function (cell) { if (cell.Id === 'priority') cell.IsHidden = true; });\n"
            + "    });\n"
            + "  });\n"
            + "  return {status: 'Success', result: doc};\n"
            + "}\n";

    /**
     * Ignores its input and always returns status 'Error'; the nested error field 'No such field'
     * is the value the failing-rule test reads back.
     */
    private static final String FAILING = "function runUIRules(doc, target, event) {\n"
            + "  return {status: 'Error', error: {message: 'Rule failed', error: 'No such field', errorCode: '0'}};\n"
            + "}\n";

    private SignedInSdk on;

    @Before
    public void signIn() throws Exception {
        on = new SignedInSdk();
        script("hide_priority.js", HIDE_PRIORITY);
        script("failing.js", FAILING);
        // The fields string "number,priority" sets the cell order, so index 0 is number and index
        // 1 is priority in both tests.
        on.server.records().insert("sg_document", JsonParser.parseString(
                "{\"sys_id\":\"d1\",\"type\":\"List\",\"title\":\"Incidents\",\"table\":\"incident\",\"fields\":\"number,priority\"}")
                .getAsJsonObject());
        on.server.records().insert("incident", JsonParser.parseString(
                "{\"sys_id\":\"i1\",\"number\":\"INC1\",\"priority\":\"1\"}").getAsJsonObject());
    }

    @After
    public void stop() throws Exception {
        on.close();
    }

    @Test
    public void aUiRuleHidesAFieldOfTheDocument() throws Exception {
        CellsItem item = documentWithRules("hide_priority.js");

        assertEquals("number", item.getCells().get(0).getId());
        assertFalse(item.getCells().get(0).isHidden());
        assertEquals("priority", item.getCells().get(1).getId());
        assertTrue(item.getCells().get(1).isHidden());
    }

    @Test
    public void aFailingRuleLeavesTheDocumentAsSentAndReportsTheError() throws Exception {
        CellsItem item = documentWithRules("failing.js");

        assertFalse(item.getCells().get(1).isHidden());
        // The error is delivered through the main looper, so queued work must run before the
        // LiveData value is read.
        ShadowLooper.idleMainLooper();
        // Reads the inner error text, not the message 'Rule failed', of the ScriptResultError that
        // the rule returned.
        assertEquals("No such field", on.sdk.getSessionManager().getErrors().getValue().getScriptResultError().getError());
    }

    /** Loads the rule file as the mobile UI rules, then fetches the document; its first item. */
    private CellsItem documentWithRules(String file) throws Exception {
        // Loads the single script path as the rules named "mobile-ui-rules" at version "1";
        // toSingleDefault(true) turns the completion into a Single so result can wait for it.
        SignedInSdk.result(on.sdk.getScriptRunner().ensureScriptsLoaded("mobile-ui-rules", "1",
                Collections.singletonList("api/now/sg/ui_rule_script/" + file)).toSingleDefault(true));
        // Lets main-thread work posted while the scripts loaded run before the document is
        // requested.
        ShadowLooper.idleMainLooper();
        FullDocumentNetworkModel document = SignedInSdk.result(
                on.sdk.getPushRegistrar().postDocument("d1", Collections.emptyList(), null));
        // The document's template is an SGVTemplateModel whose first item, the row for i1, is a
        // CellsItem.
        return (CellsItem) ((SGVTemplateModel<?, ?>) document.getTemplate()).getItems().get(0);
    }

    /**
     * The name must match the file at the end of the path passed to documentWithRules.
     */
    private void script(String name, String text) {
        JsonObject script = new JsonObject();
        script.addProperty("name", name);
        script.addProperty("script", text);
        on.server.records().insert("sg_ui_rule_script", script);
    }
}
