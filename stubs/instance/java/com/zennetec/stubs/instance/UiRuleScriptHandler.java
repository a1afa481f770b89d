// Stand-in for the remote instance (a host, not served here): the shared script files of the
// mobile UI rules, fetched by SharedScriptDownloader (RestClient.downloadFile) for
// ScriptEnvironmentManager.ensureScriptsLoaded.
package com.zennetec.stubs.instance;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A script file is a record of "sg_ui_rule_script": name and script (its JavaScript text).
 * GET api/now/sg/ui_rule_script/{name}: the script text (application/javascript); 404 when there
 * is no such file.
 */
final class UiRuleScriptHandler {

    static final String SCRIPTS = "sg_ui_rule_script";

    private final InstanceServer server;

    UiRuleScriptHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/ui_rule_script/{name}", false, this::script);
    }

    private void script(Exchange exchange) throws IOException {
        com.google.gson.JsonObject record = server.records().first(SCRIPTS, "name=" + exchange.var("name"));
        String script = record == null ? null : Records.text(record.get("script"));
        if (script == null) {
            exchange.sendError(404, "No script " + exchange.var("name"));
            return;
        }
        exchange.sendBytes(200, "application/javascript;charset=UTF-8", script.getBytes(StandardCharsets.UTF_8));
    }
}
