/*
 * Dagger factory that builds an EncryptedDatabaseFactory from a Context, a SQLCipher
 * SupportFactory and a SecureDatabaseMigrator. get() reads the three providers in that order and
 * passes the values to newInstance, which calls the constructor. Nothing is cached, so every get()
 * returns a new object.
 */
package com.zennetec.sdk.utils;

import android.content.Context;

import net.sqlcipher.database.SupportFactory;

public final class EncryptedDatabase_Factory implements dagger.internal.Factory<EncryptedDatabaseFactory> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<SupportFactory> supportFactoryProvider;
    private final javax.inject.Provider<SecureDatabaseMigrator> migratorProvider;

    public EncryptedDatabase_Factory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SupportFactory> supportFactoryProvider, javax.inject.Provider<SecureDatabaseMigrator> migratorProvider) {
        this.contextProvider = contextProvider;
        this.supportFactoryProvider = supportFactoryProvider;
        this.migratorProvider = migratorProvider;
    }

    public static EncryptedDatabase_Factory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SupportFactory> supportFactoryProvider, javax.inject.Provider<SecureDatabaseMigrator> migratorProvider) {
        return new EncryptedDatabase_Factory(contextProvider, supportFactoryProvider, migratorProvider);
    }

    public static EncryptedDatabaseFactory newInstance(Context context, SupportFactory supportFactory, SecureDatabaseMigrator migrator) {
        return new EncryptedDatabaseFactory(context, supportFactory, migrator);
    }

    @Override
    public EncryptedDatabaseFactory get() {
        // Each provider is queried on every call. Any reuse of the Context, SupportFactory or
        // migrator comes from the providers, not from this factory.
        return newInstance(this.contextProvider.get(), this.supportFactoryProvider.get(), this.migratorProvider.get());
    }
}
