package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import f.a.a;

import java.util.Map;

/**
 * Supplies the JsonAdapter for Map<String, Object> built from Moshi.
 * ChatServiceModule_ProvideMessageTemplateMapFactory takes this same adapter type as its second
 * input.
 */
public final class ChatServiceModule_ProvideMessageJsonAdapterFactory implements e_2<JsonAdapter<Map<String, Object>>> {
    private final a<Moshi> moshiProvider;

    public ChatServiceModule_ProvideMessageJsonAdapterFactory(
            a<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public JsonAdapter<Map<String, Object>> get() {
        return provideMessageJsonAdapter(moshiProvider.get());
    }

    public static ChatServiceModule_ProvideMessageJsonAdapterFactory create(
            a<Moshi> moshiProvider) {
        return new ChatServiceModule_ProvideMessageJsonAdapterFactory(moshiProvider);
    }

    public static JsonAdapter<Map<String, Object>> provideMessageJsonAdapter(Moshi moshi) {
        JsonAdapter<Map<String, Object>> adapter = ChatServiceModule.provideMessageJsonAdapter(moshi);
        // The adapter passes through j_2.c with the non-null provider message before it is
        // returned.
        j_2.c(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }
}
