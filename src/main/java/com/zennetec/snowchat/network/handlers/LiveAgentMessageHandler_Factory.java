/*
 * Dagger factory for LiveAgentMessageHandler, which needs a ConversationItemDao and a
 * SessionContextDao. Both providers are kept and asked again on each get(), and their results go
 * to newInstance, so every call builds a new handler.
 */
package com.zennetec.snowchat.network.handlers;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.ConversationItemDao;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class LiveAgentMessageHandler_Factory implements Factory<LiveAgentMessageHandler> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public LiveAgentMessageHandler_Factory(
      Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public LiveAgentMessageHandler get() {
    // The conversation DAO is fetched and passed first and the session DAO second, matching the
    // constructor's parameter order.
    return newInstance(conversationItemDaoProvider.get(), sessionContextDaoProvider.get());
  }

  public static LiveAgentMessageHandler_Factory create(
      Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new LiveAgentMessageHandler_Factory(conversationItemDaoProvider, sessionContextDaoProvider);
  }

  /**
   * Lets a caller that already holds both DAOs build the handler without going through providers.
   */
  public static LiveAgentMessageHandler newInstance(ConversationItemDao conversationItemDao, SessionContextDao sessionContextDao) {
    return new LiveAgentMessageHandler(conversationItemDao, sessionContextDao);
  }
}
