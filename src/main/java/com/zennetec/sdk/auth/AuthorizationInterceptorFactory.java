/*
 * Supplies AuthorizationInterceptor instances for the dependency graph, each wrapping the
 * AuthManager its provider returns at that moment.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInterceptorFactory implements Factory<AuthorizationInterceptor> {
    private final Provider<AuthManager> authManagerProvider;

    public AuthorizationInterceptorFactory(Provider<AuthManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public AuthorizationInterceptor get() {
        // Builds a new interceptor per call; the factory caches nothing.
        return newInstance(authManagerProvider.get());
    }

    /**
     * Only wraps the provider; nothing is read here.
     */
    public static AuthorizationInterceptorFactory create(Provider<AuthManager> authManagerProvider) {
        return new AuthorizationInterceptorFactory(authManagerProvider);
    }

    public static AuthorizationInterceptor newInstance(AuthManager authManager) {
        return new AuthorizationInterceptor(authManager);
    }
}
