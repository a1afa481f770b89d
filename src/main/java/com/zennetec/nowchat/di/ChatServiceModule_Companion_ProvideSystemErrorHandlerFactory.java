/*
 * Exposes a SystemErrorHandler as an IncomingMessageHandler by resolving it from the injected
 * provider and passing it through ChatServiceModule.Companion.provideSystemErrorHandler, whose
 * result is checked with Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<SystemErrorHandler> systemErrorHandlerProvider;

  public ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory(
      Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    this.systemErrorHandlerProvider = systemErrorHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // Every get() calls the provider and the module method again, because this class holds only
    // the provider and no earlier result.
    return provideSystemErrorHandler(systemErrorHandlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory create(
      Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory(systemErrorHandlerProvider);
  }

  /**
   * This static form can be called with a handler that is already resolved, giving the same
   * checked result as get() without needing a provider.
   */
  public static IncomingMessageHandler provideSystemErrorHandler(
      SystemErrorHandler systemErrorHandler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideSystemErrorHandler(systemErrorHandler));
  }
}
