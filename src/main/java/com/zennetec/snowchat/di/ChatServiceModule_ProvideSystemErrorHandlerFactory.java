/*
 * Supplies Dagger with an IncomingMessageHandler for system errors. Each get() call takes a
 * SystemErrorHandler from the injected provider and passes it through
 * ChatServiceModule.provideSystemErrorHandler, and the result must not be null.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.SystemErrorHandler;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideSystemErrorHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * This provider is asked once per get() call; whether it returns a shared handler or a new one
   * depends on how the provider itself is bound.
   */
  private final Provider<SystemErrorHandler> systemErrorHandlerProvider;

  public ChatServiceModule_ProvideSystemErrorHandlerFactory(
      Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    this.systemErrorHandlerProvider = systemErrorHandlerProvider;
  }

  public static ChatServiceModule_ProvideSystemErrorHandlerFactory create(
      Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    return new ChatServiceModule_ProvideSystemErrorHandlerFactory(systemErrorHandlerProvider);
  }

  public static IncomingMessageHandler provideSystemErrorHandler(
      SystemErrorHandler systemErrorHandler) {
    // A null result from the module method throws a NullPointerException with the quoted message
    // instead of being injected, because the binding is not marked nullable.
    return Preconditions.checkNotNull(ChatServiceModule.provideSystemErrorHandler(systemErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IncomingMessageHandler get() {
    return provideSystemErrorHandler(systemErrorHandlerProvider.get());
  }
}
