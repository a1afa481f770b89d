package com.zennetec.snowchat.network;

import c.c.e_2;

import com.zennetec.snowchat.repo.ConversationDao;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class ConversationRepository_Factory implements e_2<ConversationRepository> {
  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<ConversationDao> conversationDaoProvider;

  public ConversationRepository_Factory(
      a<SessionContextDao> sessionContextDaoProvider,
      a<ConversationDao> conversationDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
  }

  @Override
  public ConversationRepository get() {
    // Each call builds a new repository from the session context DAO and the conversation DAO that
    // the providers return then.
    return newInstance(sessionContextDaoProvider.get(), conversationDaoProvider.get());
  }

  public static ConversationRepository_Factory create(
      a<SessionContextDao> sessionContextDaoProvider,
      a<ConversationDao> conversationDaoProvider) {
    return new ConversationRepository_Factory(sessionContextDaoProvider, conversationDaoProvider);
  }

  /**
   * Parameter order must match the ConversationRepository constructor. The two DAO types differ,
   * so a swap fails to compile.
   */
  public static ConversationRepository newInstance(SessionContextDao sessionContextDao,
      ConversationDao conversationDao) {
    return new ConversationRepository(sessionContextDao, conversationDao);
  }
}
