package com.zennetec.sdk.auth;

import c.c.e_2;

import f.a.a;

/**
 * Each get() builds a new SessionContextInterceptor. The AuthManager2 is fetched from the provider
 * at that moment, not when the factory is constructed.
 */
public final class SessionContextInterceptorFactory implements e_2<SessionContextInterceptor> {
    private final a<AuthManager2> authManagerProvider;

    public SessionContextInterceptorFactory(a<AuthManager2> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public SessionContextInterceptor get() {
        return newInstance(authManagerProvider.get());
    }

    public static SessionContextInterceptorFactory create(a<AuthManager2> authManagerProvider) {
        return new SessionContextInterceptorFactory(authManagerProvider);
    }

    public static SessionContextInterceptor newInstance(AuthManager2 authManager) {
        return new SessionContextInterceptor(authManager);
    }
}
