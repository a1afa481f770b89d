// Stand-in for the remote instance (a host, not served here): impersonation, read by
// ServiceGraphApi.getImpersonationSession, getImpersonationUsers and impersonateUser (RestClient,
// ImpersonationManager).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in user (the token's) may impersonate when its sys_user "roles" hold "admin" or
 * "impersonator". A running impersonation is a record of "sg_impersonation" whose sys_id is the
 * signed-in user's and whose user is the impersonated one's sys_id, with its session token.
 * GET api/now/sg/impersonation/session: {CanImpersonate, CurrentUser, OriginalUser (user names),
 * SessionToken (while impersonating), InactivityTimeout (minutes, the sys_properties value of
 * "impersonation.inactivity_timeout" when set)}.
 * GET api/now/sg/impersonation/users?start=&amp;filter=: the other users whose user name or name
 * contains filter (any case), by name, 20 a page from start: {TotalAvailable, NextStart (while
 * more follow), Users: [{UserName, DisplayName, Id}]}; 403 for a user who may not impersonate.
 * POST api/now/ui/impersonate/{user} (a user name or sys_id): impersonates that user, or ends the
 * impersonation when it is the signed-in user; {"result": {user, impersonatedUser}}. 404 for an
 * unknown user, 403 for a user who may not impersonate or a target whose sys_user "locked_out" is true.
 */
final class ImpersonationHandler {

    static final String IMPERSONATIONS = "sg_impersonation";
    private static final int PAGE = 20;

    private final InstanceServer server;

    ImpersonationHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/sg/impersonation/session", false, this::session);
        server.route("GET", "api/now/sg/impersonation/users", false, this::users);
        server.route("POST", "api/now/ui/impersonate/{user}", false, this::impersonate);
    }

    private void session(Exchange exchange) throws IOException {
        JsonObject original = server.records().get("sys_user", exchange.userId);
        if (original == null) {
            exchange.sendError(404, "No such user");
            return;
        }
        JsonObject running = server.records().get(IMPERSONATIONS, exchange.userId);
        JsonObject current = running == null ? original : server.records().get("sys_user", Records.text(running.get("user")));
        JsonObject answer = new JsonObject();
        answer.addProperty("CanImpersonate", mayImpersonate(original));
        answer.add("CurrentUser", (current == null ? original : current).get("user_name"));
        answer.add("OriginalUser", original.get("user_name"));
        if (running != null) {
            answer.add("SessionToken", running.get("token"));
        }
        JsonObject timeout = server.records().first("sys_properties", "name=impersonation.inactivity_timeout");
        if (timeout != null) {
            answer.addProperty("InactivityTimeout", Integer.parseInt(Records.text(timeout.get("value"))));
        }
        exchange.send(200, answer);
    }

    private void users(Exchange exchange) throws IOException {
        if (!mayImpersonate(server.records().get("sys_user", exchange.userId))) {
            exchange.sendError(403, "Not allowed to impersonate");
            return;
        }
        String filter = exchange.param("filter") == null ? "" : exchange.param("filter").toLowerCase(Locale.ROOT);
        String startParam = exchange.param("start");
        int start = startParam == null || startParam.isEmpty() ? 0 : Integer.parseInt(startParam);
        List<JsonObject> users = server.records().query("sys_user", null);
        users.removeIf(user -> exchange.userId.equals(Records.text(user.get("sys_id")))
                || !(text(user, "user_name").contains(filter) || text(user, "name").contains(filter)));
        users.sort(Comparator.comparing(user -> text(user, "name")));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(users.size(), start + PAGE); i++) {
            JsonObject item = new JsonObject();
            item.add("UserName", users.get(i).get("user_name"));
            item.add("DisplayName", users.get(i).get("name"));
            item.add("Id", users.get(i).get("sys_id"));
            page.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("TotalAvailable", users.size());
        if (start + PAGE < users.size()) {
            answer.addProperty("NextStart", start + PAGE);
        }
        answer.add("Users", page);
        exchange.send(200, answer);
    }

    private void impersonate(Exchange exchange) throws IOException {
        JsonObject original = server.records().get("sys_user", exchange.userId);
        String name = exchange.var("user");
        JsonObject target = server.records().get("sys_user", name);
        if (target == null) {
            target = server.records().first("sys_user", "user_name=" + name);
        }
        if (original == null || target == null) {
            exchange.sendError(404, "No user " + name);
            return;
        }
        JsonObject result = new JsonObject();
        result.add("user", original.get("user_name"));
        if (exchange.userId.equals(Records.text(target.get("sys_id")))) {
            server.records().delete(IMPERSONATIONS, exchange.userId);
        } else if (!mayImpersonate(original) || "true".equals(Records.text(target.get("locked_out")))) {
            exchange.sendError(403, "Not allowed to impersonate " + name);
            return;
        } else {
            JsonObject running = new JsonObject();
            running.addProperty("sys_id", exchange.userId);
            running.add("user", target.get("sys_id"));
            running.addProperty("token", Records.newSysId());
            server.records().insert(IMPERSONATIONS, running);
            result.add("impersonatedUser", target.get("user_name"));
        }
        exchange.sendResult(200, result);
    }

    /** The user a request acts as: the one the signed-in user impersonates while that stands, else the signed-in user. */
    static String actingUser(InstanceServer server, String userId) {
        JsonObject running = server.records().get(IMPERSONATIONS, userId);
        return running == null ? userId : Records.text(running.get("user"));
    }

    private static boolean mayImpersonate(JsonObject user) {
        List<String> roles = user == null ? List.of() : DocumentHandler.fields(user, "roles");
        return roles.contains("admin") || roles.contains("impersonator");
    }

    private static String text(JsonObject record, String field) {
        String value = Records.text(record.get(field));
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }
}
