/*
 * Dagger factory that builds a SecureDatabaseMigrator from a passphrase String and a Context.
 * get() reads both providers on every call and passes the values to newInstance, so each call
 * returns a new migrator. newInstance takes the two values directly.
 */
package com.zennetec.sdk.utils;

import android.content.Context;

public final class DatabaseKeyProvider_Factory implements dagger.internal.Factory<SecureDatabaseMigrator> {
    private final javax.inject.Provider<String> passphraseProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public DatabaseKeyProvider_Factory(javax.inject.Provider<String> passphraseProvider, javax.inject.Provider<Context> contextProvider) {
        this.passphraseProvider = passphraseProvider;
        this.contextProvider = contextProvider;
    }

    public static DatabaseKeyProvider_Factory create(javax.inject.Provider<String> passphraseProvider, javax.inject.Provider<Context> contextProvider) {
        return new DatabaseKeyProvider_Factory(passphraseProvider, contextProvider);
    }

    public static SecureDatabaseMigrator newInstance(String passphrase, Context context) {
        return new SecureDatabaseMigrator(passphrase, context);
    }

    @Override
    public SecureDatabaseMigrator get() {
        return newInstance(this.passphraseProvider.get(), this.contextProvider.get());
    }
}
