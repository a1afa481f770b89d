/*
 * Provides the Moshi JsonAdapter for Map<String, Object> values by resolving Moshi on each get()
 * and passing it to the static ChatServiceModule method.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import java.util.Map;

public final class ChatServiceModule_ProvideMessageJsonAdapterFactory implements Factory<JsonAdapter<Map<String, Object>>> {
    /**
     * Moshi is the sole input; it is obtained only when get() runs.
     */
    private final Provider<Moshi> moshiProvider;

    public ChatServiceModule_ProvideMessageJsonAdapterFactory(
            Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public JsonAdapter<Map<String, Object>> get() {
        // No adapter is cached here.
        return provideMessageJsonAdapter(moshiProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ChatServiceModule_ProvideMessageJsonAdapterFactory create(
            Provider<Moshi> moshiProvider) {
        return new ChatServiceModule_ProvideMessageJsonAdapterFactory(moshiProvider);
    }

    public static JsonAdapter<Map<String, Object>> provideMessageJsonAdapter(Moshi moshi) {
        JsonAdapter<Map<String, Object>> adapter = ChatServiceModule.provideMessageJsonAdapter(moshi);
        // The adapter passes through Preconditions.checkNotNull with the non-null provider message before it is
        // returned.
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        // Non-null by this point; checkNotNull throws NullPointerException with the message if the
        // module method returned null.
        return adapter;
    }
}
