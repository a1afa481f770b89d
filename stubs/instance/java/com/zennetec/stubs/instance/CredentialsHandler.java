// Stand-in for the remote instance (a host, not served here): the check of the user's credentials
// before an action that asks for them, read by ServiceGraphApi.validateCredentials
// (RestClient.validateCredentials, ActionManager.fetchCredentialsValidation).
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * POST api/now/sg/validate_credentials {redirect_url: what the user typed}: {IsValid, Message}, valid
 * when it is the "password" of the signed-in user's (the token's) sys_user record.
 */
final class CredentialsHandler {

    private final InstanceServer server;

    CredentialsHandler(InstanceServer server) {
        this.server = server;
        server.route("POST", "api/now/sg/validate_credentials", false, this::validate);
    }

    private void validate(Exchange exchange) throws IOException {
        JsonObject user = server.records().get("sys_user", exchange.userId);
        String typed = Records.text(exchange.json().getAsJsonObject().get("redirect_url"));
        boolean valid = user != null && typed != null && typed.equals(Records.text(user.get("password")));
        JsonObject answer = new JsonObject();
        answer.addProperty("IsValid", valid);
        if (!valid) {
            answer.addProperty("Message", "The password is not the user's");
        }
        exchange.send(200, answer);
    }
}
