/*
 * Supplies new CookieInterceptor objects through one shared factory instance that needs no
 * dependencies.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;

public final class AuthHelperFactory implements Factory<CookieInterceptor> {
    /**
     * The holder class is loaded on the first getInstance call, so the shared instance is created
     * lazily and only once.
     */
    private static final class SingletonHolder {
        private static final AuthHelperFactory INSTANCE = new AuthHelperFactory();
    }

    @Override
    public CookieInterceptor get() {
        return newInstance();
    }

    public static AuthHelperFactory getInstance() {
        return AuthHelperFactory.SingletonHolder.INSTANCE;
    }

    public static CookieInterceptor newInstance() {
        return new CookieInterceptor();
    }
}
