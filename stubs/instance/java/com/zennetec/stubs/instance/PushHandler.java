// Stand-in for the remote instance (a host, not served here): push installations, written by
// ServiceGraphApi.registerPushNotification and PushNotificationApi.deactivatePushNotifications
// (PushRegistrationManager.registerDevice2 and deregisterDevice2), and the actions of a push,
// run by ServiceGraphApi.sendPushAction (AlertRepository.fetchAlert).
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * An installation is a record of "sys_push_installation": app, user, platform, token and active.
 * POST /api/now/v1/push/{appName}/installation {platform, token}: stores (or reactivates) the
 * user's installation of that token for the app; 201 with {"result": the record}.
 * POST /api/now/v1/push/{appName}/removeInstallation {platform, token}: deactivates the user's
 * installations of the app on that platform, of that token only when one is given; 200.
 * POST /api/now/sg/push/action {PushProperties: {PushId, PushActionId, ResponseText}, DocumentId,
 * Context: {RecordId, TableName}}: runs the push action, a record of "sg_push_action" (sys_id =
 * PushActionId; push, field, value): sets its field on the Context's record to its value, or to
 * the ResponseText when it has none; answers {Alerts: [{Type, Body}]}, an error alert when the
 * action or the record is not found.
 */
final class PushHandler {

    static final String INSTALLATIONS = "sys_push_installation";
    static final String ACTIONS = "sg_push_action";

    private final InstanceServer server;

    PushHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/v1/push/{appName}/installation", false, this::install);
        server.route("POST", "api/now/v1/push/{appName}/removeInstallation", false, this::remove);
        server.route("POST", "api/now/sg/push/action", false, this::action);
    }

    private void action(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject();
        JsonObject push = body.getAsJsonObject("PushProperties");
        JsonObject context = body.getAsJsonObject("Context");
        String actionId = push == null ? null : Records.text(push.get("PushActionId"));
        JsonObject action = actionId == null ? null : server.records().get(ACTIONS, actionId);
        String result;
        String type = "error";
        if (action == null || !java.util.Objects.equals(Records.text(action.get("push")), Records.text(push.get("PushId")))) {
            result = "No action " + actionId + " for this push";
        } else if (context == null) {
            result = "The action needs a record";
        } else {
            String value = action.has("value") ? Records.text(action.get("value")) : Records.text(push.get("ResponseText"));
            JsonObject fields = new JsonObject();
            fields.addProperty(Records.text(action.get("field")), value);
            String recordId = Records.text(context.get("RecordId"));
            boolean done = server.records().update(Records.text(context.get("TableName")), recordId, fields) != null;
            result = done ? "Updated " + recordId : "No record " + recordId;
            type = done ? "info" : "error";
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("Type", type);
        alert.addProperty("Body", result);
        com.google.gson.JsonArray alerts = new com.google.gson.JsonArray();
        alerts.add(alert);
        JsonObject answer = new JsonObject();
        answer.add("Alerts", alerts);
        exchange.send(200, answer);
    }

    private void install(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject();
        String platform = Records.text(body.get("platform"));
        String token = Records.text(body.get("token"));
        if (platform == null || platform.isEmpty() || token == null || token.isEmpty()) {
            exchange.sendError(400, "An installation needs a platform and a token");
            return;
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("app", exchange.var("appName"));
        fields.addProperty("user", exchange.userId);
        fields.addProperty("platform", platform);
        fields.addProperty("token", token);
        fields.addProperty("active", "true");
        JsonObject known = server.records().first(INSTALLATIONS,
                "app=" + exchange.var("appName") + "^user=" + exchange.userId + "^token=" + token);
        JsonObject stored = known == null ? server.records().insert(INSTALLATIONS, fields)
                : server.records().update(INSTALLATIONS, Records.text(known.get("sys_id")), fields);
        exchange.sendResult(201, stored);
    }

    private void remove(Exchange exchange) throws IOException {
        JsonObject body = exchange.json().getAsJsonObject();
        String query = "app=" + exchange.var("appName") + "^user=" + exchange.userId
                + "^platform=" + Records.text(body.get("platform"));
        String token = Records.text(body.get("token"));
        if (token != null) {
            query += "^token=" + token;
        }
        JsonObject inactive = new JsonObject();
        inactive.addProperty("active", "false");
        for (JsonObject installation : server.records().query(INSTALLATIONS, query)) {
            server.records().update(INSTALLATIONS, Records.text(installation.get("sys_id")), inactive);
        }
        exchange.sendEmpty(200);
    }
}
