package com.zennetec.snowchat.network.handlers;

import c.c.e_2;

import com.zennetec.snowchat.repo.ConversationItemDao;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class LiveAgentMessageHandler_Factory implements e_2<LiveAgentMessageHandler> {
  private final a<ConversationItemDao> conversationItemDaoProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  public LiveAgentMessageHandler_Factory(
      a<ConversationItemDao> conversationItemDaoProvider,
      a<SessionContextDao> sessionContextDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  /**
   * Both dependencies are fetched afresh on every call, the conversation item DAO first, and
   * passed in constructor order.
   */
  @Override
  public LiveAgentMessageHandler get() {
    return newInstance(conversationItemDaoProvider.get(), sessionContextDaoProvider.get());
  }

  public static LiveAgentMessageHandler_Factory create(
      a<ConversationItemDao> conversationItemDaoProvider,
      a<SessionContextDao> sessionContextDaoProvider) {
    return new LiveAgentMessageHandler_Factory(conversationItemDaoProvider, sessionContextDaoProvider);
  }

  /**
   * Builds a handler from ready values without touching any provider, and the argument order must
   * match the constructor.
   */
  public static LiveAgentMessageHandler newInstance(ConversationItemDao conversationItemDao, SessionContextDao sessionContextDao) {
    return new LiveAgentMessageHandler(conversationItemDao, sessionContextDao);
  }
}
