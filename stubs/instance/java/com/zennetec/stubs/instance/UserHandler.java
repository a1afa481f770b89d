// Stand-in for the remote instance (a host, not served here): the current user, read by
// ServiceGraphApi.getCurrentUser and by the chat client (snowchat PlatformService.fetchCurrentUser).
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * GET api/now/ui/user/current_user and api/now/v1/ui/user/current_user: {"result": the sys_user
 * record of the user the bearer token stands for, or of the user it impersonates while its
 * sg_impersonation record stands}; 404 when that record is gone.
 */
final class UserHandler {

    private final InstanceServer server;

    UserHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "api/now/ui/user/current_user", false, this::currentUser);
        server.route("GET", "api/now/v1/ui/user/current_user", false, this::currentUser);
    }

    private void currentUser(Exchange exchange) throws IOException {
        JsonObject running = server.records().get(ImpersonationHandler.IMPERSONATIONS, exchange.userId);
        JsonObject user = server.records().get("sys_user", running == null ? exchange.userId : Records.text(running.get("user")));
        if (user == null) {
            exchange.sendError(404, "No such user");
            return;
        }
        exchange.sendResult(200, user);
    }
}
