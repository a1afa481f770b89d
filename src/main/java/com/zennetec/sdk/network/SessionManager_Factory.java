/*
 * Dagger factory that builds a TransactionSourceHelper from a MetaDataConfig and an Android
 * Context, fetching both from their providers only when get() runs.
 */
package com.zennetec.sdk.network;

import android.content.Context;

import com.zennetec.sdk.MetaDataConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<TransactionSourceHelper> {
    private final Provider<MetaDataConfig> provider;
    private final Provider<Context> context;

    public SessionManager_Factory(Provider<MetaDataConfig> provider, Provider<Context> context) {
        this.provider = provider;
        this.context = context;
    }

    public static SessionManager_Factory create(Provider<MetaDataConfig> config, Provider<Context> context) {
        return new SessionManager_Factory(config, context);
    }

    public static TransactionSourceHelper newInstance(MetaDataConfig config, Context context) {
        return new TransactionSourceHelper(config, context);
    }

    @Override
    public TransactionSourceHelper get() {
        // Every call yields a new helper, asking the config provider first and then the context
        // provider.
        return newInstance(provider.get(), context.get());
    }
}
