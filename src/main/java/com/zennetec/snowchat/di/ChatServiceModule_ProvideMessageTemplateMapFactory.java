/*
 * Builds a map from MessageType to a JSON-shaped Map<String, Object> by handing an AssetManager
 * and a map JsonAdapter to the static ChatServiceModule method, then rejecting a null result. Both
 * providers are resolved inside get(), never at construction.
 */
package com.zennetec.snowchat.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.MessageType;
import com.squareup.moshi.JsonAdapter;

import javax.inject.Provider;

import java.util.Map;

public final class ChatServiceModule_ProvideMessageTemplateMapFactory implements Factory<Map<MessageType, Map<String, Object>>> {
    /**
     * Source passed to the module method alongside the adapter.
     */
    private final Provider<AssetManager> assetManagerProvider;
    private final Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider;

    public ChatServiceModule_ProvideMessageTemplateMapFactory(
            Provider<AssetManager> assetManagerProvider,
            Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
        this.assetManagerProvider = assetManagerProvider;
        this.jsonAdapterProvider = jsonAdapterProvider;
    }

    @Override
    public Map<MessageType, Map<String, Object>> get() {
        // Java evaluates arguments left to right, so the AssetManager is resolved before the
        // JsonAdapter on every call.
        return provideMessageTemplateMap(assetManagerProvider.get(), jsonAdapterProvider.get());
    }

    public static ChatServiceModule_ProvideMessageTemplateMapFactory create(
            Provider<AssetManager> assetManagerProvider,
            Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
        // Argument order must match the constructor: asset manager first, adapter second.
        return new ChatServiceModule_ProvideMessageTemplateMapFactory(assetManagerProvider, jsonAdapterProvider);
    }

    public static Map<MessageType, Map<String, Object>> provideMessageTemplateMap(
            AssetManager assetManager, JsonAdapter<Map<String, Object>> jsonAdapter) {
        Map<MessageType, Map<String, Object>> map = ChatServiceModule.provideMessageTemplateMap(assetManager, jsonAdapter);
        // The map passes through Preconditions.checkNotNull with the non-null provider message before it is returned.
        Preconditions.checkNotNull(map, "Cannot return null from a non-@Nullable @Provides method");
        // Never null here; a null map makes checkNotNull throw NullPointerException with the
        // message.
        return map;
    }
}
