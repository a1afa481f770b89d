/*
 * Dagger factory that builds a SqlCipherFileCipher from a UtilityDatabase and a String, taking
 * both from their providers on every get(). newInstance performs the same construction without
 * providers.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseStoreFactory implements Factory<SqlCipherFileCipher> {
    private final Provider<UtilityDatabase> databaseProvider;
    private final Provider<String> nameProvider;

    public DatabaseStoreFactory(Provider<UtilityDatabase> databaseProvider, Provider<String> nameProvider) {
        this.databaseProvider = databaseProvider;
        this.nameProvider = nameProvider;
    }

    public static DatabaseStoreFactory create(Provider<UtilityDatabase> databaseProvider, Provider<String> nameProvider) {
        return new DatabaseStoreFactory(databaseProvider, nameProvider);
    }

    public static SqlCipherFileCipher newInstance(UtilityDatabase database, String name) {
        return new SqlCipherFileCipher(database, name);
    }

    @Override
    public SqlCipherFileCipher get() {
        // The database provider is read before the name provider, and each call creates a new
        // SqlCipherFileCipher.
        return newInstance(databaseProvider.get(), nameProvider.get());
    }
}
