/*
 * Wraps ChatServiceModule.Companion.provideChatSubHeaderHandler as a
 * Factory<IncomingMessageHandler>. A ChatSubHeaderHandler taken from the injected provider is
 * exposed under the common handler interface, and the module's result is checked with
 * Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.handlers.ChatSubHeaderHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideChatSubHeaderHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider;

  public ChatServiceModule_Companion_ProvideChatSubHeaderHandlerFactory(
      Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider) {
    this.chatSubHeaderHandlerProvider = chatSubHeaderHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // Every get() asks the provider again. Whether that yields a new ChatSubHeaderHandler or a
    // shared one depends on the provider, not on this class.
    return provideChatSubHeaderHandler(chatSubHeaderHandlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideChatSubHeaderHandlerFactory create(
      Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideChatSubHeaderHandlerFactory(chatSubHeaderHandlerProvider);
  }

  /**
   * This static form lets a caller that already holds a ChatSubHeaderHandler skip the provider,
   * while still getting the same null check on the module's result.
   */
  public static IncomingMessageHandler provideChatSubHeaderHandler(ChatSubHeaderHandler chatSubHeaderHandler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideChatSubHeaderHandler(chatSubHeaderHandler));
  }
}
