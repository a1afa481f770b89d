/*
 * Builds a map from each MessageType to a Map<String, Object> template. It resolves an
 * AssetManager and a Map JSON adapter from their own providers, passes both to
 * ChatServiceModule.Companion.provideMessageTemplateMap, and checks the returned map with
 * Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import android.content.res.AssetManager;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.MessageType;
import com.squareup.moshi.JsonAdapter;

import e.a.Provider;

import java.util.Map;

public final class ChatServiceModule_Companion_ProvideMessageTemplateMapFactory implements Factory<Map<MessageType, Map<String, Object>>> {
  private final Provider<AssetManager> assetManagerProvider;

  /**
   * This is the same adapter type that the message JSON adapter factory produces, so that
   * factory's output fits here.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider;

  public ChatServiceModule_Companion_ProvideMessageTemplateMapFactory(
      Provider<AssetManager> assetManagerProvider,
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  @Override
  public Map<MessageType, Map<String, Object>> get() {
    // Java evaluates arguments left to right, so the asset manager is resolved before the adapter.
    // No map is kept between calls, so each get() runs the module method again.
    return provideMessageTemplateMap(assetManagerProvider.get(), jsonAdapterProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideMessageTemplateMapFactory create(
      Provider<AssetManager> assetManagerProvider,
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    return new ChatServiceModule_Companion_ProvideMessageTemplateMapFactory(assetManagerProvider, jsonAdapterProvider);
  }

  public static Map<MessageType, Map<String, Object>> provideMessageTemplateMap(
      AssetManager assetManager, JsonAdapter<Map<String, Object>> jsonAdapter) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideMessageTemplateMap(assetManager, jsonAdapter));
  }
}
