package com.zennetec.sdk.auth;

import c.c.e_2;

import f.a.a;

/**
 * Each get() builds a new AuthorizationInterceptor. The public newInstance gives access to its
 * package-private constructor.
 */
public final class AuthorizationInterceptorFactory implements e_2<AuthorizationInterceptor> {
    private final a<AuthManager2> authManagerProvider;

    public AuthorizationInterceptorFactory(a<AuthManager2> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public AuthorizationInterceptor get() {
        return newInstance(authManagerProvider.get());
    }

    public static AuthorizationInterceptorFactory create(a<AuthManager2> authManagerProvider) {
        return new AuthorizationInterceptorFactory(authManagerProvider);
    }

    public static AuthorizationInterceptor newInstance(AuthManager2 authManager) {
        return new AuthorizationInterceptor(authManager);
    }
}
