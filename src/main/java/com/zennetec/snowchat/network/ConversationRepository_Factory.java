/*
 * Dagger factory for ConversationRepository. get() resolves a SessionContextDao and a
 * ConversationDao and passes them, in that order, to newInstance, which builds a new repository on
 * each call.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.ConversationDao;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ConversationDao> conversationDaoProvider;

  public ConversationRepository_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationDao> conversationDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
  }

  @Override
  public ConversationRepository get() {
    // Both DAO providers are called on every get(). Repositories built at different times share
    // DAOs only if the DAO bindings return the same instances.
    return newInstance(sessionContextDaoProvider.get(), conversationDaoProvider.get());
  }

  public static ConversationRepository_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationDao> conversationDaoProvider) {
    return new ConversationRepository_Factory(sessionContextDaoProvider, conversationDaoProvider);
  }

  public static ConversationRepository newInstance(SessionContextDao sessionContextDao,
      ConversationDao conversationDao) {
    return new ConversationRepository(sessionContextDao, conversationDao);
  }
}
