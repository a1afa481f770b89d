/*
 * Dagger factory producing a TransactionSourceInterceptor around a TransactionSourceHelper, which
 * it pulls from the provider on each get().
 */
package com.zennetec.sdk.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionService_Factory implements Factory<TransactionSourceInterceptor> {
    private final Provider<TransactionSourceHelper> provider;

    public SessionService_Factory(Provider<TransactionSourceHelper> provider) {
        this.provider = provider;
    }

    public static SessionService_Factory create(Provider<TransactionSourceHelper> provider) {
        return new SessionService_Factory(provider);
    }

    public static TransactionSourceInterceptor newInstance(TransactionSourceHelper TransactionSourceHelper) {
        return new TransactionSourceInterceptor(TransactionSourceHelper);
    }

    @Override
    public TransactionSourceInterceptor get() {
        // Each call builds a new interceptor; whether the helper is shared depends on the
        // provider's scope.
        return newInstance(provider.get());
    }
}
