/*
 * Exposes a RichControlHandler as an IncomingMessageHandler. It takes the concrete handler from
 * the injected provider, runs it through
 * ChatServiceModule.Companion.provideRichControlMessageHandler, and applies
 * Preconditions.checkNotNull to what the module returns.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideRichControlMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<RichControlHandler> richControlHandlerProvider;

  public ChatServiceModule_Companion_ProvideRichControlMessageHandlerFactory(
      Provider<RichControlHandler> richControlHandlerProvider) {
    this.richControlHandlerProvider = richControlHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // There is no caching here, so every call resolves the provider and invokes the module method
    // again.
    return provideRichControlMessageHandler(richControlHandlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideRichControlMessageHandlerFactory create(
      Provider<RichControlHandler> richControlHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideRichControlMessageHandlerFactory(richControlHandlerProvider);
  }

  /**
   * A caller that already holds a RichControlHandler can use this static form directly, bypassing
   * the provider but keeping the same null check.
   */
  public static IncomingMessageHandler provideRichControlMessageHandler(
      RichControlHandler richControlHandler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideRichControlMessageHandler(richControlHandler));
  }
}
