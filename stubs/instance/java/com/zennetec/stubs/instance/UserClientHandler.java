// Stand-in for the remote instance (a host, not served here): the user client, read by
// ServiceGraphApi.getUserClient (mobilesky UserClientRepository: the main screen's tab bar).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

/**
 * The tabs are the records of "sg_tab" in their "order": type (ALP, Screen, Applications,
 * Favorites, Notifications, Settings), title, and for an ALP tab its applet_launcher (a record of
 * AppletLauncherHandler), for a Screen tab its document (a record of DocumentHandler).
 * GET api/now/sg/user_client: the UserClientModel {Id, TabBar: {Tabs: [{Type, Title, ALP: the launcher's AlpModel
 * (AppletLauncherHandler.model), Redirection: {Type: ToDocument, Destination: {DocumentId}}, IsOfflineSupported:
 * its document is offline}]},
 * DocumentsMetadata, ActionsMetadata (WritebackHandler), User: {user_sys_id, user_name,
 * user_display_name}} of the user (its sys_user record) the bearer token stands for (the one it impersonates while that
 * stands), and
 * SystemProperties {uiProperties} from the sys_properties named "ui.NAME" (when there are any),
 * and the other sys_properties as {name: value}; ScriptsLibrary {MobileUIRules: {Version: computed
 * from the scripts, Scripts: [their paths, see UiRuleScriptHandler]}} when there are "sg_ui_rule_script" records.
 */
final class UserClientHandler {

    static final String TABS = "sg_tab";

    private final InstanceServer server;

    UserClientHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/user_client", false, this::userClient);
    }

    private void userClient(Exchange exchange) throws IOException {
        exchange.send(200, client(server, exchange.userId));
    }

    /** The user's client (the offline package carries it too). */
    static JsonObject client(InstanceServer server, String userId) {
        List<JsonObject> records = server.records().query(TABS, null);
        records.sort(Comparator.comparingDouble(tab -> {
            String order = Records.text(tab.get("order"));
            return order == null || order.isEmpty() ? 0 : Double.parseDouble(order);
        }));
        JsonArray tabs = new JsonArray();
        for (JsonObject record : records) {
            JsonObject tab = new JsonObject();
            tab.addProperty("Type", Records.text(record.get("type")));
            tab.addProperty("Title", Records.text(record.get("title")));
            String launcherId = Records.text(record.get("applet_launcher"));
            JsonObject launcher = launcherId == null ? null : server.records().get(AppletLauncherHandler.LAUNCHERS, launcherId);
            if (launcher != null) {
                tab.add("ALP", AppletLauncherHandler.model(server, launcher));
            }
            String documentId = Records.text(record.get("document"));
            if (documentId != null) {
                JsonObject destination = new JsonObject();
                destination.addProperty("DocumentId", documentId);
                JsonObject redirection = new JsonObject();
                redirection.addProperty("Type", "ToDocument");
                redirection.add("Destination", destination);
                tab.add("Redirection", redirection);
                JsonObject document = server.records().get(DocumentHandler.DOCUMENTS, documentId);
                tab.addProperty("IsOfflineSupported", document != null && "true".equals(Records.text(document.get("offline"))));
            }
            tabs.add(tab);
        }
        JsonObject tabBar = new JsonObject();
        tabBar.add("Tabs", tabs);
        JsonObject client = new JsonObject();
        client.addProperty("Id", "user_client");
        client.add("TabBar", tabBar);
        client.add("DocumentsMetadata", DocumentHandler.metadata(server));
        client.add("ActionsMetadata", WritebackHandler.metadata(server));
        String acting = ImpersonationHandler.actingUser(server, userId);
        JsonObject record = server.records().get("sys_user", acting);
        if (record != null) {
            JsonObject user = new JsonObject();
            user.addProperty("user_sys_id", acting);
            user.addProperty("user_name", Records.text(record.get("user_name")));
            user.addProperty("user_display_name", Records.text(record.get("user_display_name")));
            client.add("User", user);
        }
        JsonObject ui = new JsonObject();
        JsonObject properties = new JsonObject();
        for (JsonObject property : server.records().query("sys_properties", null)) {
            String name = Records.text(property.get("name"));
            if (name != null && name.startsWith("ui.")) {
                ui.add(name.substring(3), property.get("value"));
            } else if (name != null) {
                properties.add(name, property.get("value"));
            }
        }
        if (ui.size() > 0) {
            properties.add("uiProperties", ui);
        }
        if (properties.size() > 0) {
            client.add("SystemProperties", properties);
        }
        List<JsonObject> scripts = server.records().query(UiRuleScriptHandler.SCRIPTS, null);
        if (!scripts.isEmpty()) {
            JsonArray paths = new JsonArray();
            for (JsonObject script : scripts) {
                paths.add("api/now/sg/ui_rule_script/" + Records.text(script.get("name")));
            }
            JsonObject rules = new JsonObject();
            rules.addProperty("Version", Integer.toHexString(scripts.toString().hashCode()));
            rules.add("Scripts", paths);
            JsonObject library = new JsonObject();
            library.add("MobileUIRules", rules);
            client.add("ScriptsLibrary", library);
        }
        return client;
    }
}
