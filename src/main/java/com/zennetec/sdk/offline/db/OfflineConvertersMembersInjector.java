/*
 * Lets Dagger fill the gson field of an OfflineWriteBackActionConverters: create wraps a Gson
 * provider, and injectMembers takes one Gson from it on each call and hands it to injectGson.
 */
package com.zennetec.sdk.offline.db;

import com.google.gson.Gson;

public final class OfflineConvertersMembersInjector implements dagger.MembersInjector<OfflineWriteBackActionConverters> {
    private final javax.inject.Provider<Gson> gsonProvider;

    public OfflineConvertersMembersInjector(javax.inject.Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static dagger.MembersInjector<OfflineWriteBackActionConverters> create(javax.inject.Provider<Gson> gsonProvider) {
        return new OfflineConvertersMembersInjector(gsonProvider);
    }

    @Override
    public void injectMembers(OfflineWriteBackActionConverters instance) {
        injectGson(instance, gsonProvider.get());
    }

    public static void injectGson(OfflineWriteBackActionConverters instance, Gson gson) {
        // Writes the package-private field directly, so this injector must stay in the converters'
        // package.
        instance.gson = gson;
    }
}
