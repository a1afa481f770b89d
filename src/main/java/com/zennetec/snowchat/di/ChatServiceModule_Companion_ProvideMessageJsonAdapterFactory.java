/*
 * Supplies a Moshi JsonAdapter for Map<String, Object> values by fetching a Moshi instance from
 * its provider and handing it to ChatServiceModule.Companion.provideMessageJsonAdapter.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import java.util.Map;

public final class ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory implements Factory<JsonAdapter<Map<String, Object>>> {

  private final Provider<Moshi> moshiProvider;

  public ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory(
      Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory create(
      Provider<Moshi> moshiProvider) {
    return new ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory(moshiProvider);
  }

  /**
   * A null adapter throws NullPointerException here, so callers can use the result without
   * checking for null.
   */
  public static JsonAdapter<Map<String, Object>> provideMessageJsonAdapter(Moshi moshi) {
    return Preconditions.checkNotNull(ChatServiceModule.Companion.provideMessageJsonAdapter(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonAdapter<Map<String, Object>> get() {
    // Moshi is looked up on every call, and this class keeps no adapter between calls.
    return provideMessageJsonAdapter(moshiProvider.get());
  }
}
