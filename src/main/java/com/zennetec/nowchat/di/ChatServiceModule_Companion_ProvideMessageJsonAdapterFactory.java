/*
 * Supplies a Moshi JsonAdapter for Map<String, Object> values. It resolves a Moshi instance from
 * the injected provider, passes it to ChatServiceModule.Companion.provideMessageJsonAdapter, and
 * applies Preconditions.checkNotNull to the result.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import e.a.Provider;

import java.util.Map;

public final class ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory implements Factory<JsonAdapter<Map<String, Object>>> {
  private final Provider<Moshi> moshiProvider;

  public ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory(
      Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<Map<String, Object>> get() {
    return provideMessageJsonAdapter(moshiProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory create(
      Provider<Moshi> moshiProvider) {
    return new ChatServiceModule_Companion_ProvideMessageJsonAdapterFactory(moshiProvider);
  }

  /**
   * get() repeats both the Moshi lookup and this module call on every invocation, because the
   * adapter is not stored here.
   */
  public static JsonAdapter<Map<String, Object>> provideMessageJsonAdapter(Moshi moshi) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideMessageJsonAdapter(moshi));
  }
}
