/*
 * Supplies a map from MessageType to Map<String, Object>, built by
 * ChatServiceModule.Companion.provideMessageTemplateMap from an AssetManager and a JSON adapter.
 * get() resolves both providers and passes the results on. The module method does all the work,
 * and a null map is rejected with NullPointerException.
 */
package com.zennetec.snowchat.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.MessageType;
import com.squareup.moshi.JsonAdapter;

import javax.inject.Provider;

import java.util.Map;

public final class ChatServiceModule_Companion_ProvideMessageTemplateMapFactory implements Factory<Map<MessageType, Map<String, Object>>> {

  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Its type matches what ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory produces,
   * so that factory can supply this one.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider;

  public ChatServiceModule_Companion_ProvideMessageTemplateMapFactory(
      Provider<AssetManager> assetManagerProvider,
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  public static ChatServiceModule_Companion_ProvideMessageTemplateMapFactory create(
      Provider<AssetManager> assetManagerProvider,
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    return new ChatServiceModule_Companion_ProvideMessageTemplateMapFactory(assetManagerProvider, jsonAdapterProvider);
  }

  public static Map<MessageType, Map<String, Object>> provideMessageTemplateMap(
      AssetManager assetManager, JsonAdapter<Map<String, Object>> jsonAdapter) {
    return Preconditions.checkNotNull(ChatServiceModule.Companion.provideMessageTemplateMap(assetManager, jsonAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Map<MessageType, Map<String, Object>> get() {
    // Java evaluates arguments left to right, so the asset manager is resolved before the adapter.
    // Each get() resolves both again and calls the module again.
    return provideMessageTemplateMap(assetManagerProvider.get(), jsonAdapterProvider.get());
  }
}
