/*
 * Exposes an AMBAckHandler as an IncomingMessageHandler. get() fetches the ack handler from its
 * provider and passes it to ChatServiceModule.Companion.provideAMBReflectMessageHandler, whose
 * return type is the interface that callers are injected with.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.AMBAckHandler;
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideAMBReflectMessageHandlerFactory implements Factory<IncomingMessageHandler> {

  private final Provider<AMBAckHandler> ackHandlerProvider;

  public ChatServiceModule_Companion_ProvideAMBReflectMessageHandlerFactory(
      Provider<AMBAckHandler> ackHandlerProvider) {
    this.ackHandlerProvider = ackHandlerProvider;
  }

  public static ChatServiceModule_Companion_ProvideAMBReflectMessageHandlerFactory create(
      Provider<AMBAckHandler> ackHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideAMBReflectMessageHandlerFactory(ackHandlerProvider);
  }

  /**
   * The module decides how the ack handler becomes an IncomingMessageHandler. This method only
   * adds the non-null check and throws NullPointerException on a null result.
   */
  public static IncomingMessageHandler provideAMBReflectMessageHandler(
      AMBAckHandler ackHandler) {
    return Preconditions.checkNotNull(ChatServiceModule.Companion.provideAMBReflectMessageHandler(ackHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IncomingMessageHandler get() {
    // The ack handler is requested again on every call.
    return provideAMBReflectMessageHandler(ackHandlerProvider.get());
  }
}
