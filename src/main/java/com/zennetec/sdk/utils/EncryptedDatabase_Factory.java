package com.zennetec.sdk.utils;

import android.content.Context;

import net.sqlcipher.database.SupportFactory;

public final class EncryptedDatabase_Factory implements c.c.e_2<EncryptedDatabaseFactory> {
    private final f.a.a<Context> contextProvider;
    private final f.a.a<SupportFactory> supportFactoryProvider;
    private final f.a.a<SecureDatabaseMigrator> migratorProvider;

    /**
     * The migrator arrives as a provider and is resolved only when get() runs.
     */
    public EncryptedDatabase_Factory(f.a.a<Context> contextProvider, f.a.a<SupportFactory> supportFactoryProvider, f.a.a<SecureDatabaseMigrator> migratorProvider) {
        this.contextProvider = contextProvider;
        this.supportFactoryProvider = supportFactoryProvider;
        this.migratorProvider = migratorProvider;
    }

    public static EncryptedDatabase_Factory create(f.a.a<Context> contextProvider, f.a.a<SupportFactory> supportFactoryProvider, f.a.a<SecureDatabaseMigrator> migratorProvider) {
        return new EncryptedDatabase_Factory(contextProvider, supportFactoryProvider, migratorProvider);
    }

    /**
     * Arguments go straight to the constructor in the order context, support factory, migrator.
     */
    public static EncryptedDatabaseFactory newInstance(Context context, SupportFactory supportFactory, SecureDatabaseMigrator migrator) {
        return new EncryptedDatabaseFactory(context, supportFactory, migrator);
    }

    @Override
    public EncryptedDatabaseFactory get() {
        // Providers are read left to right on each get(), so each call builds a new factory with a
        // new migrator.
        return newInstance(this.contextProvider.get(), this.supportFactoryProvider.get(), this.migratorProvider.get());
    }
}
