/*
 * Answers OkHttp authentication challenges by deciding how, or whether, to retry the failed
 * request. A CSRF helper gets the first chance. Otherwise, under a lock, the token that failed is
 * compared with AuthManager's current one: a different token, left by another thread's refresh, is
 * reused; the same token is refreshed synchronously; and a missing or unobtainable token signs the
 * user out. Returning null tells OkHttp to give up on the request.
 */
package com.zennetec.sdk.auth;

import android.text.TextUtils;

import com.zennetec.sdk.ServiceNowSdk;

import okhttp3.Authenticator;

public class TokenAuthenticator implements Authenticator {
    private AuthManager authManager;
    private ServiceNowSdk appComponent;
    private String accountName;
    private CsrfTokenHelper headerProcessor;

    TokenAuthenticator(AuthManager authManager, ServiceNowSdk appComponent, String accountName, CsrfTokenHelper headerProcessor) {
        this.authManager = authManager;
        this.appComponent = appComponent;
        this.accountName = accountName;
        this.headerProcessor = headerProcessor;
    }

    @Override
    public okhttp3.Request authenticate(okhttp3.Route route, okhttp3.Response response) {

        // get the token used to create this failed response and confirm it.
        final String token = AuthorizationInterceptor.extractToken(response.request());

        // When the helper handles the response, the request is retried with its header added and
        // the bearer-token logic is skipped.
        if (headerProcessor.refreshTokenIfUnauthorized(response)) {
            okhttp3.Request.Builder builder = response.request().newBuilder();
            headerProcessor.addUserTokenHeader(builder);
            return builder.build();
        }

        // Serializes refreshes so concurrent failures trigger one refresh; later callers find that
        // the current token already differs.
        synchronized (this) {
            String tokenToUse = authManager.getAuthState().getAccessToken();
            if (TextUtils.isEmpty(tokenToUse)) {
                // there is no token to use.
                timber.log.Timber.e("No token found, logging out");
                appComponent.signOut(accountName);
                return null;
            } else if (TextUtils.equals(tokenToUse, token)) {
                // Blocks this network thread until the refresh ends; any error becomes an empty
                // string.
                tokenToUse = authManager.requestNewToken().onErrorReturnItem("").blockingGet();
                if (TextUtils.isEmpty(tokenToUse)) {
                    // could not get a refresh token, log out.
                    timber.log.Timber.e("unable to create refresh token, logging out");
                    appComponent.onSessionExpired();
                    appComponent.signOut(accountName);
                    return null;
                }
            }
            // build a new request with our token
            return AuthorizationInterceptor.withAuthorization(tokenToUse, response.request());
        }
    }
}
