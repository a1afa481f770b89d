/*
 * Offers a ChatSubHeaderHandler under the IncomingMessageHandler type. get() obtains the concrete
 * handler from its provider and lets ChatServiceModule.Companion.provideChatSubHeaderHandler
 * return it as the interface, rejecting null.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.ChatSubHeaderHandler;
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideChatSubHeaderHandlerFactory implements Factory<IncomingMessageHandler> {

  /**
   * Holds the provider of the concrete handler, which get() resolves before the module call.
   * Building the factory resolves nothing.
   */
  private final Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider;

  public ChatServiceModule_Companion_ProvideChatSubHeaderHandlerFactory(
      Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider) {
    this.chatSubHeaderHandlerProvider = chatSubHeaderHandlerProvider;
  }

  public static ChatServiceModule_Companion_ProvideChatSubHeaderHandlerFactory create(
      Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideChatSubHeaderHandlerFactory(chatSubHeaderHandlerProvider);
  }

  public static IncomingMessageHandler provideChatSubHeaderHandler(
      ChatSubHeaderHandler chatSubHeaderHandler) {
    // A null result throws NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(ChatServiceModule.Companion.provideChatSubHeaderHandler(chatSubHeaderHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IncomingMessageHandler get() {
    return provideChatSubHeaderHandler(chatSubHeaderHandlerProvider.get());
  }
}
