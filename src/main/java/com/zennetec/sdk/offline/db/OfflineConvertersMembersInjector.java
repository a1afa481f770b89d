package com.zennetec.sdk.offline.db;

import com.google.gson.Gson;

public final class OfflineConvertersMembersInjector implements dagger.MembersInjector<OfflineWriteBackActionConverters> {
    /**
     * Assigns the package-private field directly and replaces any earlier value.
     */
    public static void injectGson(OfflineWriteBackActionConverters instance, Gson gson) {
        instance.gson = gson;
    }
}
