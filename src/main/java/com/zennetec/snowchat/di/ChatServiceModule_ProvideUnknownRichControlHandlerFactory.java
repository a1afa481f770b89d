/*
 * Supplies Dagger with an IncomingMessageHandler for rich controls of unknown kind. On each get()
 * call the factory pulls an UnknownRichControlHandler from its provider and routes it through
 * ChatServiceModule.provideUnknownRichControlHandler. create() and the constructor build the same
 * factory.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.UnknownRichControlHandler;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideUnknownRichControlHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * This field holds the provider, not a handler, so every get() call asks the provider again.
   */
  private final Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

  public ChatServiceModule_ProvideUnknownRichControlHandlerFactory(
      Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    this.unknownRichControlHandlerProvider = unknownRichControlHandlerProvider;
  }

  public static ChatServiceModule_ProvideUnknownRichControlHandlerFactory create(
      Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    return new ChatServiceModule_ProvideUnknownRichControlHandlerFactory(unknownRichControlHandlerProvider);
  }

  public static IncomingMessageHandler provideUnknownRichControlHandler(
      UnknownRichControlHandler unknownRichControlHandler) {
    // The check turns a null return from the module into a NullPointerException with the quoted
    // message, so callers never receive null.
    return Preconditions.checkNotNull(ChatServiceModule.provideUnknownRichControlHandler(unknownRichControlHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IncomingMessageHandler get() {
    return provideUnknownRichControlHandler(unknownRichControlHandlerProvider.get());
  }
}
