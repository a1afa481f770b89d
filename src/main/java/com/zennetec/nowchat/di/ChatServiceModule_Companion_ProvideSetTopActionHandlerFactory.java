/*
 * Exposes a SetTopActionHandler as an IncomingMessageHandler. It resolves the concrete handler
 * from the injected provider, passes it to ChatServiceModule.Companion.provideSetTopActionHandler,
 * and checks the module's result with Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<SetTopActionHandler> setTopActionHandlerProvider;

  public ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory(
      Provider<SetTopActionHandler> setTopActionHandlerProvider) {
    this.setTopActionHandlerProvider = setTopActionHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // Both the provider lookup and the module call run on every get(), because no handler is
    // stored in this factory.
    return provideSetTopActionHandler(setTopActionHandlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory create(
      Provider<SetTopActionHandler> setTopActionHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory(setTopActionHandlerProvider);
  }

  /**
   * This static form accepts a handler that is already resolved, so it can be used without a
   * provider and returns the same checked value.
   */
  public static IncomingMessageHandler provideSetTopActionHandler(
      SetTopActionHandler setTopActionHandler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideSetTopActionHandler(setTopActionHandler));
  }
}
