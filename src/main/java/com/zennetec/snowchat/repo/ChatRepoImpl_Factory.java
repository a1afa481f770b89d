/*
 * Dagger factory for ChatRepoImpl. Each get() resolves the item DAO, the session context DAO, the
 * conversation repository and the history transformer into objects. The base URL is passed as its
 * Provider, so ChatRepoImpl reads the URL when it uses it rather than once at construction. The
 * static newInstance builds the repo the same way from values the caller has already resolved,
 * without a factory object.
 */
package com.zennetec.snowchat.repo;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ConversationHistoryTransformer;
import com.zennetec.snowchat.network.ConversationRepository;

import javax.inject.Provider;

public final class ChatRepoImpl_Factory implements Factory<ChatRepoImpl> {
  private final Provider<ConversationItemDao> daoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<ConversationHistoryTransformer> historyTransformerProvider;

  public ChatRepoImpl_Factory(
      Provider<ConversationItemDao> daoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> baseUrlProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider) {
    this.daoProvider = daoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.historyTransformerProvider = historyTransformerProvider;
  }

  @Override
  public ChatRepoImpl get() {
    // Arguments follow the ChatRepoImpl constructor order. baseUrlProvider is the only one left
    // unresolved.
    return newInstance(daoProvider.get(), sessionContextDaoProvider.get(), baseUrlProvider, conversationRepositoryProvider.get(), historyTransformerProvider.get());
  }

  /**
   * Each call wraps the five given providers in a new factory.
   */
  public static ChatRepoImpl_Factory create(
      Provider<ConversationItemDao> daoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> baseUrlProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider) {
    return new ChatRepoImpl_Factory(daoProvider, sessionContextDaoProvider, baseUrlProvider, conversationRepositoryProvider, historyTransformerProvider);
  }

  public static ChatRepoImpl newInstance(ConversationItemDao dao, SessionContextDao sessionContextDao,
      Provider<String> baseUrlProvider, ConversationRepository conversationRepository,
      ConversationHistoryTransformer historyTransformer) {
    return new ChatRepoImpl(dao, sessionContextDao, baseUrlProvider, conversationRepository, historyTransformer);
  }
}
