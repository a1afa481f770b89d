/*
 * Adapts ChatServiceModule.Companion.provideAMBReflectMessageHandler to the Factory interface. On
 * get(), it resolves an AMBAckHandler from the injected provider, passes it to the module method,
 * and returns the result as an IncomingMessageHandler after Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.handlers.AMBAckHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideAMBReflectMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<AMBAckHandler> ackHandlerProvider;

  public ChatServiceModule_Companion_ProvideAMBReflectMessageHandlerFactory(
      Provider<AMBAckHandler> ackHandlerProvider) {
    this.ackHandlerProvider = ackHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // Nothing is cached here, so every call fetches the ack handler from the provider again and
    // runs the module method again.
    return provideAMBReflectMessageHandler(ackHandlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideAMBReflectMessageHandlerFactory create(
      Provider<AMBAckHandler> ackHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideAMBReflectMessageHandlerFactory(ackHandlerProvider);
  }

  public static IncomingMessageHandler provideAMBReflectMessageHandler(AMBAckHandler ackHandler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideAMBReflectMessageHandler(ackHandler));
  }
}
