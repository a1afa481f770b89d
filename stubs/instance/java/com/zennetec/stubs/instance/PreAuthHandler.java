// Stand-in for the remote instance (a host, not served here): what the app asks before sign-in,
// pre-auth (sdk/network/PreAuthRepository) and the server properties (ServiceGraphApi.getServerProperties).
package com.zennetec.stubs.instance;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Both read the records of table sys_properties (fields name and value) and need no token, since
 * the app calls them while an environment is being added.
 * GET api/now/sg/pre_auth: {"forceLocalLogin": property forceLocalLogin is "true",
 * "android": {"min_version": property android.min_version}} (PreAuthResponse).
 * GET api/now/sg/properties: {"result": {name: value, ...}} over all properties.
 */
final class PreAuthHandler {

    private final InstanceServer server;

    PreAuthHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/pre_auth", true, this::preAuth);
        server.route("GET", "api/now/sg/properties", true, this::properties);
    }

    private void preAuth(Exchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("forceLocalLogin", "true".equals(Records.text(property("forceLocalLogin"))));
        JsonObject android = new JsonObject();
        android.add("min_version", property("android.min_version"));
        answer.add("android", android);
        exchange.send(200, answer);
    }

    private void properties(Exchange exchange) throws IOException {
        JsonObject properties = new JsonObject();
        for (JsonObject record : server.records().query("sys_properties", null)) {
            String name = Records.text(record.get("name"));
            if (name != null) {
                JsonElement value = record.get("value");
                properties.add(name, value == null ? JsonNull.INSTANCE : value);
            }
        }
        exchange.sendResult(200, properties);
    }

    private JsonElement property(String name) {
        JsonObject record = server.records().first("sys_properties", "name=" + name);
        JsonElement value = record == null ? null : record.get("value");
        return value == null ? JsonNull.INSTANCE : value;
    }
}
