// Stand-in for the remote instance (a host, not served here): the current user, read by
// ServiceGraphApi.getCurrentUser and by the chat client (snowchat PlatformService.fetchCurrentUser),
// and the users a work note can mention, read by ServiceGraphApi.getMentions (MentionRepository).
package com.zennetec.stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * GET api/now/ui/user/current_user and api/now/v1/ui/user/current_user: {"result": the sys_user
 * record of the user the bearer token stands for, or of the user it impersonates while its
 * sg_impersonation record stands}; 404 when that record is gone.
 * GET api/now/ui/user/mentions/{document}?term=&amp;limit= (the AtMentionRedirectUrl of a record's activity stream,
 * see DocumentHandler.details): the sys_user records whose name contains term (any case), by name, at most limit:
 * {"result": [{sys_id, initials (of the name's words), name, avatar, email, record_is_visible (the user's roles
 * reach the document)}]}.
 */
final class UserHandler {

    static final String MENTIONS = "api/now/ui/user/mentions";

    private final InstanceServer server;

    UserHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/ui/user/current_user", false, this::currentUser);
        server.route("GET", "api/now/v1/ui/user/current_user", false, this::currentUser);
        server.route("GET", MENTIONS + "/{document}", false, this::mentions);
    }

    private void currentUser(Exchange exchange) throws IOException {
        JsonObject user = server.records().get("sys_user", ImpersonationHandler.actingUser(server, exchange.userId));
        if (user == null) {
            exchange.sendError(404, "No such user");
            return;
        }
        exchange.sendResult(200, user);
    }

    private void mentions(Exchange exchange) throws IOException {
        JsonObject document = server.records().get(DocumentHandler.DOCUMENTS, exchange.var("document"));
        String term = DocumentHandler.orElse(exchange.param("term"), "").toLowerCase(Locale.ROOT);
        String limit = exchange.param("limit");
        List<JsonObject> users = server.records().query("sys_user", null);
        users.removeIf(user -> !name(user).toLowerCase(Locale.ROOT).contains(term));
        users.sort(Comparator.comparing(UserHandler::name));
        JsonArray result = new JsonArray();
        for (JsonObject user : users.subList(0, limit == null ? users.size() : Math.min(users.size(), Integer.parseInt(limit)))) {
            StringBuilder initials = new StringBuilder();
            for (String word : name(user).split("\\s+")) {
                initials.append(word.isEmpty() ? "" : word.substring(0, 1).toUpperCase(Locale.ROOT));
            }
            JsonObject mention = new JsonObject();
            mention.add("sys_id", user.get("sys_id"));
            mention.addProperty("initials", initials.toString());
            mention.add("name", user.get("name"));
            mention.add("avatar", user.get("avatar"));
            mention.add("email", user.get("email"));
            mention.addProperty("record_is_visible", document != null && DocumentHandler.allowed(server, document, Records.text(user.get("sys_id"))));
            result.add(mention);
        }
        exchange.sendResult(200, result);
    }

    private static String name(JsonObject user) {
        return DocumentHandler.orElse(Records.text(user.get("name")), "");
    }
}
