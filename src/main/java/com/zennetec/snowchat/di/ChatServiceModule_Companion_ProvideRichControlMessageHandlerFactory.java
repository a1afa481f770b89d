/*
 * Hands out a RichControlHandler as an IncomingMessageHandler. get() obtains the concrete handler
 * from its provider and passes it to ChatServiceModule.Companion.provideRichControlMessageHandler,
 * whose non-null result is returned.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.RichControlHandler;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideRichControlMessageHandlerFactory implements Factory<IncomingMessageHandler> {

  /**
   * The handler is resolved on each get() and never at construction, so building this factory does
   * not build the handler.
   */
  private final Provider<RichControlHandler> richControlHandlerProvider;

  public ChatServiceModule_Companion_ProvideRichControlMessageHandlerFactory(
      Provider<RichControlHandler> richControlHandlerProvider) {
    this.richControlHandlerProvider = richControlHandlerProvider;
  }

  public static ChatServiceModule_Companion_ProvideRichControlMessageHandlerFactory create(
      Provider<RichControlHandler> richControlHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideRichControlMessageHandlerFactory(richControlHandlerProvider);
  }

  public static IncomingMessageHandler provideRichControlMessageHandler(
      RichControlHandler richControlHandler) {
    // If the module returns null, NullPointerException is thrown with the message below, so no
    // null handler reaches the injection site.
    return Preconditions.checkNotNull(ChatServiceModule.Companion.provideRichControlMessageHandler(richControlHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IncomingMessageHandler get() {
    return provideRichControlMessageHandler(richControlHandlerProvider.get());
  }
}
