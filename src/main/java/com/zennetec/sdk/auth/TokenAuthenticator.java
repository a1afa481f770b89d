package com.zennetec.sdk.auth;

import android.text.TextUtils;

import com.zennetec.sdk.ServiceNowSdk;

import i.b_2;

/**
 * Returns a request to retry with current credentials, or returns null after signing out.
 */
public class TokenAuthenticator implements b_2 {
    private AuthManager2 authManager;
    private ServiceNowSdk appComponent;
    private String accountName;
    private CsrfTokenHelper headerProcessor;

    TokenAuthenticator(AuthManager2 authManager, ServiceNowSdk appComponent, String accountName, CsrfTokenHelper headerProcessor) {
        this.authManager = authManager;
        this.appComponent = appComponent;
        this.accountName = accountName;
        this.headerProcessor = headerProcessor;
    }

    @Override
    public i.b0 a(i.f0 route, i.d0 response) {

        // get the token used to create this failed response and confirm it.
        final String token = AuthorizationInterceptor.extractToken(response.F());

        // When headerProcessor handles the response, the request is retried with its user token
        // header and no OAuth refresh is made.
        if (headerProcessor.refreshTokenIfUnauthorized(response)) {
            i.b0.a builder = response.F().h();
            headerProcessor.addUserTokenHeader(builder);
            return builder.b();
        }

        // Only one refresh runs at a time. A later failure whose token no longer matches the
        // current one retries with the current token without refreshing again.
        synchronized (this) {
            String tokenToUse = authManager.getAuthState().c();
            if (TextUtils.isEmpty(tokenToUse)) {
                // there is no token to use.
                l.a.a.c("No token found, logging out");
                appComponent.signOut(accountName);
                return null;
            } else if (TextUtils.equals(tokenToUse, token)) {
                // Blocks until the token request finishes. An empty result counts as a failed
                // refresh.
                tokenToUse = authManager.requestNewToken().D("").d();
                if (TextUtils.isEmpty(tokenToUse)) {
                    // could not get a refresh token, log out.
                    l.a.a.c("unable to create refresh token, logging out");
                    appComponent.signOut(accountName);
                    return null;
                }
            }
            // build a new request with our token
            return AuthorizationInterceptor.withAuthorization(tokenToUse, response.F());
        }
    }
}
