/*
 * Exposes a LiveAgentMessageHandler as an IncomingMessageHandler. It resolves the concrete handler
 * from the injected provider, passes it through
 * ChatServiceModule.Companion.provideLiveAgentMessageHandler, and checks the module's result with
 * Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideLiveAgentMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

  public ChatServiceModule_Companion_ProvideLiveAgentMessageHandlerFactory(
      Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    this.liveAgentMessageHandlerProvider = liveAgentMessageHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The provider lookup and the module call are repeated on every get(), because this factory
    // keeps no reference to an earlier result.
    return provideLiveAgentMessageHandler(liveAgentMessageHandlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideLiveAgentMessageHandlerFactory create(
      Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideLiveAgentMessageHandlerFactory(liveAgentMessageHandlerProvider);
  }

  /**
   * This static entry takes an already resolved handler, so it can be used without a provider and
   * gives the same checked result as get().
   */
  public static IncomingMessageHandler provideLiveAgentMessageHandler(
      LiveAgentMessageHandler liveAgentMessageHandler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideLiveAgentMessageHandler(liveAgentMessageHandler));
  }
}
