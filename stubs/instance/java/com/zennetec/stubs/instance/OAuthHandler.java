// Stand-in for the remote instance (a host, not served here): its OAuth endpoints, which the
// app reaches through AppAuth (sdk/auth/AuthManager, sdk/di/AppModule) and RestClient.revokeToken.
package com.zennetec.stubs.instance;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * GET oauth_auth.do: the login form is skipped; the user named by {@link #signInAs} counts as
 * having signed in, and the answer redirects straight to the redirect_uri with code and state
 * (the browser's step). POST oauth_token.do: grant types authorization_code (with PKCE when the
 * request carried a challenge) and refresh_token. GET oauth_revoke_token.do?token=.
 * Clients are the records of table oauth_entity (client_id, redirect_url); users are sys_user
 * records found by user_name.
 */
public final class OAuthHandler {

    private final InstanceServer server;
    private volatile String signedInUser;

    OAuthHandler(InstanceServer server) {
        this.server = server;
        server.route("GET", "oauth_auth.do", true, this::authorize);
        server.route("POST", "oauth_token.do", true, this::token);
        server.route("GET", "oauth_revoke_token.do", true, this::revoke);
    }

    /** The user_name of the sys_user who signs in at the next authorization request (the browser's user). */
    public void signInAs(String userName) {
        signedInUser = userName;
    }

    private void authorize(Exchange exchange) throws IOException {
        JsonObject client = client(exchange.param("client_id"));
        if (client == null) {
            exchange.sendError(400, "Unknown client_id");
            return;
        }
        String registered = Records.text(client.get("redirect_url"));
        String redirectUri = exchange.param("redirect_uri");
        if (redirectUri == null) {
            redirectUri = registered;
        }
        if (redirectUri == null || redirectUri.isEmpty()
                || (registered != null && !registered.isEmpty() && !registered.equals(redirectUri))) {
            exchange.sendError(400, "redirect_uri does not match the client");
            return;
        }
        String state = exchange.param("state");
        if (!"code".equals(exchange.param("response_type"))) {
            exchange.redirect(withParams(redirectUri, "error", "unsupported_response_type", "state", state));
            return;
        }
        String userName = signedInUser;
        JsonObject user = userName == null ? null : server.records().first("sys_user", "user_name=" + userName);
        if (user == null) {
            exchange.redirect(withParams(redirectUri, "error", "access_denied", "state", state));
            return;
        }
        String code = server.tokens().issueCode(exchange.param("client_id"), Records.text(user.get("sys_id")),
                exchange.param("scope"), exchange.param("redirect_uri"),
                exchange.param("code_challenge"), exchange.param("code_challenge_method"));
        exchange.redirect(withParams(redirectUri, "code", code, "state", state));
    }

    private void token(Exchange exchange) throws IOException {
        Map<String, List<String>> form = exchange.form();
        String clientId = first(form, "client_id");
        if (client(clientId) == null) {
            tokenError(exchange, 401, "invalid_client", "Unknown client_id");
            return;
        }
        String grantType = first(form, "grant_type");
        Tokens.Issued issued;
        if ("authorization_code".equals(grantType)) {
            issued = server.tokens().exchangeCode(first(form, "code"), clientId, first(form, "redirect_uri"),
                    first(form, "code_verifier"));
        } else if ("refresh_token".equals(grantType)) {
            issued = server.tokens().refresh(first(form, "refresh_token"), clientId);
        } else {
            tokenError(exchange, 400, "unsupported_grant_type", "Unsupported grant_type");
            return;
        }
        if (issued == null) {
            tokenError(exchange, 401, "invalid_grant", "The grant is invalid, expired or revoked");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", issued.accessToken);
        answer.addProperty("refresh_token", issued.refreshToken);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", issued.expiresInSeconds);
        if (issued.scope != null) {
            answer.addProperty("scope", issued.scope);
        }
        exchange.http.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.send(200, answer);
    }

    private void revoke(Exchange exchange) throws IOException {
        server.tokens().revoke(exchange.param("token"));
        exchange.sendEmpty(200);
    }

    private JsonObject client(String clientId) {
        return clientId == null || clientId.isEmpty() ? null
                : server.records().first("oauth_entity", "client_id=" + clientId);
    }

    private static void tokenError(Exchange exchange, int status, String error, String description) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        exchange.send(status, answer);
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The URI with name/value pairs added to its query; null values are left out. */
    private static String withParams(String uri, String... pairs) {
        StringBuilder result = new StringBuilder(uri);
        char separator = uri.indexOf('?') < 0 ? '?' : '&';
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] == null) {
                continue;
            }
            result.append(separator).append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
            separator = '&';
        }
        return result.toString();
    }
}
