package com.zennetec.sdk.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SessionContextInterceptor. The AuthManager is fetched from the provider
 * at that moment, not when the factory is constructed.
 */
public final class SessionContextInterceptorFactory implements Factory<SessionContextInterceptor> {
    private final Provider<AuthManager> authManagerProvider;

    public SessionContextInterceptorFactory(Provider<AuthManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public SessionContextInterceptor get() {
        return newInstance(authManagerProvider.get());
    }

    public static SessionContextInterceptorFactory create(Provider<AuthManager> authManagerProvider) {
        return new SessionContextInterceptorFactory(authManagerProvider);
    }

    public static SessionContextInterceptor newInstance(AuthManager authManager) {
        return new SessionContextInterceptor(authManager);
    }
}
