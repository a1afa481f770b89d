/*
 * Dagger factory that builds IncomingMessageDispatcher objects from three providers: a set of
 * IncomingMessageHandler, a MessageIdentifier and a SessionContextDao. The constructor only stores
 * the providers. get pulls one value from each provider and hands them to the static newInstance,
 * which calls the dispatcher constructor. The static create wraps the providers in a new factory.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

import java.util.Set;

public final class IncomingMessageDispatcher_Factory implements Factory<IncomingMessageDispatcher> {
  private final Provider<Set<IncomingMessageHandler>> handlersProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public IncomingMessageDispatcher_Factory(Provider<Set<IncomingMessageHandler>> handlersProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.handlersProvider = handlersProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public IncomingMessageDispatcher get() {
    // Every call asks each provider again and builds a new dispatcher, so whether handlers or the
    // DAO are shared depends on what the providers return.
    return newInstance(handlersProvider.get(), messageIdentifierProvider.get(), sessionContextDaoProvider.get());
  }

  public static IncomingMessageDispatcher_Factory create(
      Provider<Set<IncomingMessageHandler>> handlersProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new IncomingMessageDispatcher_Factory(handlersProvider, messageIdentifierProvider, sessionContextDaoProvider);
  }

  /**
   * Takes already resolved dependencies, so callers holding plain objects can skip the providers;
   * the argument order matches the constructor.
   */
  public static IncomingMessageDispatcher newInstance(Set<IncomingMessageHandler> handlers,
      MessageIdentifier messageIdentifier, SessionContextDao sessionContextDao) {
    return new IncomingMessageDispatcher(handlers, messageIdentifier, sessionContextDao);
  }
}
