// Stand-in for the remote instance (a host, not served here): the user's applications, read by
// ServiceGraphApi.getApplications (RestClient.getApplications; OfflineSyncManager.loadCache keeps
// them for offline use).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * An application is a record of "sg_application": name, description, order and roles (comma list,
 * as for documents). GET api/now/sg/applications: {"Applications": [{Id, Type, Name, Description,
 * Ordinal}]} of those the user may open, in their order.
 */
final class ApplicationHandler {

    static final String APPLICATIONS = "sg_application";

    private final InstanceServer server;

    ApplicationHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/applications", false, this::applications);
    }

    private void applications(Exchange exchange) throws IOException {
        JsonArray applications = new JsonArray();
        for (JsonObject record : server.records().query(APPLICATIONS, null)) {
            if (!DocumentHandler.allowed(server, record, exchange.userId)) {
                continue;
            }
            JsonObject application = new JsonObject();
            application.add("Id", record.get("sys_id"));
            application.addProperty("Type", "Application");
            application.addProperty("Name", Records.text(record.get("name")));
            application.addProperty("Description", Records.text(record.get("description")));
            String order = Records.text(record.get("order"));
            application.addProperty("Ordinal", order == null || order.isEmpty() ? applications.size() : Integer.parseInt(order));
            applications.add(application);
        }
        JsonObject answer = new JsonObject();
        answer.add("Applications", applications);
        exchange.send(200, answer);
    }
}
