/*
 * Adapts a LiveAgentMessageHandler to the IncomingMessageHandler type. get() resolves the concrete
 * handler from its provider, passes it to
 * ChatServiceModule.Companion.provideLiveAgentMessageHandler and rejects a null result with
 * NullPointerException.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.LiveAgentMessageHandler;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideLiveAgentMessageHandlerFactory implements Factory<IncomingMessageHandler> {

  /**
   * Kept as a provider so the handler is requested only when get() runs, and requested again on
   * every call.
   */
  private final Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

  public ChatServiceModule_Companion_ProvideLiveAgentMessageHandlerFactory(
      Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    this.liveAgentMessageHandlerProvider = liveAgentMessageHandlerProvider;
  }

  public static ChatServiceModule_Companion_ProvideLiveAgentMessageHandlerFactory create(
      Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideLiveAgentMessageHandlerFactory(liveAgentMessageHandlerProvider);
  }

  /**
   * Static form for callers that already hold a handler. It applies the same null check as get(),
   * so both paths behave alike.
   */
  public static IncomingMessageHandler provideLiveAgentMessageHandler(
      LiveAgentMessageHandler liveAgentMessageHandler) {
    return Preconditions.checkNotNull(ChatServiceModule.Companion.provideLiveAgentMessageHandler(liveAgentMessageHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IncomingMessageHandler get() {
    return provideLiveAgentMessageHandler(liveAgentMessageHandlerProvider.get());
  }
}
