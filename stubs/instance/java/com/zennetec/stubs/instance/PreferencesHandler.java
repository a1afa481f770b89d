// Stand-in for the remote instance (a host, not served here): the user's preferences, read by
// ServiceGraphApi.getScheduledDownloadPreference, getUserPreferences and updateUserPreferences
// (RestClient offline download preferences; OfflineSyncManager, the offline settings screen).
package com.zennetec.stubs.instance;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * A preference is a record of "sys_user_preference": user, name, value.
 * GET api/now/sg/preferences?sysparm_pref_name=a&amp;sysparm_pref_name=b: {"result": {a: value,
 * b: value}} of the caller's preferences that are set. POST api/now/sg/preferences {name: value,
 * ...}: sets each of the caller's preferences (a new record for one not set yet); answers 204.
 */
final class PreferencesHandler {

    static final String PREFERENCES = "sys_user_preference";

    private final InstanceServer server;

    PreferencesHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/preferences", false, this::read);
        server.route("POST", "api/now/sg/preferences", false, this::write);
    }

    private void read(Exchange exchange) throws IOException {
        JsonObject result = new JsonObject();
        for (String name : exchange.params("sysparm_pref_name")) {
            JsonObject preference = find(exchange.userId, name);
            if (preference != null) {
                result.add(name, preference.get("value"));
            }
        }
        exchange.sendResult(200, result);
    }

    private void write(Exchange exchange) throws IOException {
        for (Map.Entry<String, JsonElement> entry : exchange.json().getAsJsonObject().entrySet()) {
            JsonObject fields = new JsonObject();
            fields.addProperty("value", Records.text(entry.getValue()));
            JsonObject preference = find(exchange.userId, entry.getKey());
            if (preference == null) {
                fields.addProperty("user", exchange.userId);
                fields.addProperty("name", entry.getKey());
                server.records().insert(PREFERENCES, fields);
            } else {
                server.records().update(PREFERENCES, Records.text(preference.get("sys_id")), fields);
            }
        }
        exchange.sendEmpty(204);
    }

    private JsonObject find(String userId, String name) {
        return server.records().first(PREFERENCES, "user=" + userId + "^name=" + name);
    }
}
