/*
 * Exposes an UnknownRichControlHandler as an IncomingMessageHandler. It resolves the concrete
 * handler from the injected provider, hands it to
 * ChatServiceModule.Companion.provideUnknownRichControlHandler, and checks the module's return
 * value with Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

  public ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory(
      Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    this.unknownRichControlHandlerProvider = unknownRichControlHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The provider is consulted afresh on each get(), so the number of handler instances depends
    // on the provider's scoping, not on this factory.
    return provideUnknownRichControlHandler(unknownRichControlHandlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory create(
      Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory(unknownRichControlHandlerProvider);
  }

  /**
   * Callers that already hold an UnknownRichControlHandler can call this static form directly. It
   * applies the same module call and the same null check as get().
   */
  public static IncomingMessageHandler provideUnknownRichControlHandler(
      UnknownRichControlHandler unknownRichControlHandler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideUnknownRichControlHandler(unknownRichControlHandler));
  }
}
