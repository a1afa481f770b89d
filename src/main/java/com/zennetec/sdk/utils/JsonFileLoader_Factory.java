/*
 * Dagger factory that builds a JsonFileLoader from a Context and a Gson instance. Both are read
 * from their providers on each get(), so every call returns a new loader. newInstance passes the
 * two values straight to the constructor.
 */
package com.zennetec.sdk.utils;

import android.content.Context;

import com.google.gson.Gson;

public final class JsonFileLoader_Factory implements dagger.internal.Factory<JsonFileLoader> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;


    public JsonFileLoader_Factory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static JsonFileLoader_Factory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider) {
        return new JsonFileLoader_Factory(contextProvider, gsonProvider);
    }

    public static JsonFileLoader newInstance(Context context, Gson gson) {
        return new JsonFileLoader(context, gson);
    }

    @Override
    public JsonFileLoader get() {
        return newInstance(this.contextProvider.get(), this.gsonProvider.get());
    }
}
