package com.zennetec.sdk.utils;

import android.content.Context;

import com.google.gson.Gson;

public final class JsonFileLoader_Factory implements c.c.e_2<JsonFileLoader> {
    private final f.a.a<Context> contextProvider;
    private final f.a.a<Gson> gsonProvider;


    public JsonFileLoader_Factory(f.a.a<Context> contextProvider, f.a.a<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static JsonFileLoader_Factory create(f.a.a<Context> contextProvider, f.a.a<Gson> gsonProvider) {
        return new JsonFileLoader_Factory(contextProvider, gsonProvider);
    }

    /**
     * Used when dependencies are already resolved, without going through providers.
     */
    public static JsonFileLoader newInstance(Context context, Gson gson) {
        return new JsonFileLoader(context, gson);
    }

    @Override
    public JsonFileLoader get() {
        // Both providers are queried on every get(), so each call builds a new loader.
        return newInstance(this.contextProvider.get(), this.gsonProvider.get());
    }
}
