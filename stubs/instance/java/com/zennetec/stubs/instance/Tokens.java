// Stand-in for the remote instance (a host, not served here): the OAuth token store of the
// stand-in server. It issues authorization codes and access/refresh tokens and checks them.
package com.zennetec.stubs.instance;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Authorization codes are single use; access tokens expire after the access lifetime, refresh
 * tokens after the refresh lifetime. Revoking a refresh token also revokes the access tokens it
 * issued.
 */
public final class Tokens {

    /** What a token or code was issued for. */
    private static final class Grant {
        final String clientId;
        final String userId;
        final String scope;
        final long expiresAt;

        Grant(String clientId, String userId, String scope, long expiresAt) {
            this.clientId = clientId;
            this.userId = userId;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }
    }

    /** A pair handed out by the token endpoint. */
    public static final class Issued {
        public final String accessToken;
        public final String refreshToken;
        public final long expiresInSeconds;
        public final String scope;

        Issued(String accessToken, String refreshToken, long expiresInSeconds, String scope) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresInSeconds = expiresInSeconds;
            this.scope = scope;
        }
    }

    private static final class Code {
        final Grant grant;
        final String redirectUri;
        final String challenge;
        final String challengeMethod;

        Code(Grant grant, String redirectUri, String challenge, String challengeMethod) {
            this.grant = grant;
            this.redirectUri = redirectUri;
            this.challenge = challenge;
            this.challengeMethod = challengeMethod;
        }
    }

    private static final Duration CODE_LIFETIME = Duration.ofMinutes(10);

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    /** access token -> the refresh token it was issued with */
    private final Map<String, String> accessToRefresh = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private Duration accessLifetime = Duration.ofMinutes(30);
    private Duration refreshLifetime = Duration.ofDays(100);

    public synchronized void setAccessTokenLifetime(Duration lifetime) {
        accessLifetime = lifetime;
    }

    public synchronized void setRefreshTokenLifetime(Duration lifetime) {
        refreshLifetime = lifetime;
    }

    /** A new single-use code for the user; challenge and method are the PKCE values of the request (may be null). */
    public synchronized String issueCode(String clientId, String userId, String scope, String redirectUri,
                                         String challenge, String challengeMethod) {
        String code = newToken();
        Grant grant = new Grant(clientId, userId, scope, now() + CODE_LIFETIME.toMillis());
        codes.put(code, new Code(grant, redirectUri, challenge, challengeMethod));
        return code;
    }

    /**
     * Exchanges a code for a token pair. Null when the code is unknown, used, expired, issued to
     * another client or redirect URI, or the PKCE verifier does not match its challenge.
     */
    public synchronized Issued exchangeCode(String code, String clientId, String redirectUri, String verifier) {
        Code issued = code == null ? null : codes.remove(code);
        if (issued == null || issued.grant.expiresAt <= now() || !issued.grant.clientId.equals(clientId)) {
            return null;
        }
        if (issued.redirectUri != null && !issued.redirectUri.equals(redirectUri)) {
            return null;
        }
        if (issued.challenge != null && !verifies(issued.challenge, issued.challengeMethod, verifier)) {
            return null;
        }
        String refresh = newToken();
        refreshTokens.put(refresh, new Grant(clientId, issued.grant.userId, issued.grant.scope,
                now() + refreshLifetime.toMillis()));
        return issueAccess(refresh);
    }

    /** A new access token for a live refresh token of this client; null when it is unknown, revoked or expired. */
    public synchronized Issued refresh(String refreshToken, String clientId) {
        Grant grant = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (grant == null || grant.expiresAt <= now() || !grant.clientId.equals(clientId)) {
            return null;
        }
        return issueAccess(refreshToken);
    }

    /** The user an access token stands for, or null when the token is unknown, revoked or expired. */
    public synchronized String userFor(String accessToken) {
        Grant grant = accessToken == null ? null : accessTokens.get(accessToken);
        if (grant == null || grant.expiresAt <= now()) {
            return null;
        }
        return grant.userId;
    }

    /** Revokes an access or refresh token; a refresh token takes its access tokens with it. */
    public synchronized void revoke(String token) {
        if (token == null) {
            return;
        }
        accessTokens.remove(token);
        accessToRefresh.remove(token);
        if (refreshTokens.remove(token) != null) {
            Iterator<Map.Entry<String, String>> it = accessToRefresh.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (token.equals(entry.getValue())) {
                    accessTokens.remove(entry.getKey());
                    it.remove();
                }
            }
        }
    }

    private Issued issueAccess(String refreshToken) {
        Grant refresh = refreshTokens.get(refreshToken);
        String access = newToken();
        accessTokens.put(access, new Grant(refresh.clientId, refresh.userId, refresh.scope,
                now() + accessLifetime.toMillis()));
        accessToRefresh.put(access, refreshToken);
        return new Issued(access, refreshToken, accessLifetime.getSeconds(), refresh.scope);
    }

    private static boolean verifies(String challenge, String method, String verifier) {
        if (verifier == null) {
            return false;
        }
        if (method == null || "plain".equals(method)) {
            return challenge.equals(verifier);
        }
        if (!"S256".equals(method)) {
            return false;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
