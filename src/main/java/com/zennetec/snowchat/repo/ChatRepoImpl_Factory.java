package com.zennetec.snowchat.repo;

import c.c.e_2;

import com.zennetec.snowchat.network.ConversationHistoryTransformer;
import com.zennetec.snowchat.network.ConversationRepository;

import f.a.a;

/**
 * Each get() fetches the two DAOs, the repository and the transformer once, then builds a new
 * ChatRepoImpl from them.
 */
public final class ChatRepoImpl_Factory implements e_2<ChatRepoImpl> {
  private final a<ConversationItemDao> daoProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<String> baseUrlProvider;

  private final a<ConversationRepository> conversationRepositoryProvider;

  private final a<ConversationHistoryTransformer> historyTransformerProvider;

  public ChatRepoImpl_Factory(
      a<ConversationItemDao> daoProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<String> baseUrlProvider,
      a<ConversationRepository> conversationRepositoryProvider,
      a<ConversationHistoryTransformer> historyTransformerProvider) {
    this.daoProvider = daoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.historyTransformerProvider = historyTransformerProvider;
  }

  @Override
  public ChatRepoImpl get() {
    // baseUrlProvider is passed as a holder, with no get() call, so the base URL is not read while
    // the repo is being built. The other four dependencies are resolved before the constructor
    // runs.
    return newInstance(daoProvider.get(), sessionContextDaoProvider.get(), baseUrlProvider, conversationRepositoryProvider.get(), historyTransformerProvider.get());
  }

  public static ChatRepoImpl_Factory create(
      a<ConversationItemDao> daoProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<String> baseUrlProvider,
      a<ConversationRepository> conversationRepositoryProvider,
      a<ConversationHistoryTransformer> historyTransformerProvider) {
    return new ChatRepoImpl_Factory(daoProvider, sessionContextDaoProvider, baseUrlProvider, conversationRepositoryProvider, historyTransformerProvider);
  }

  /**
   * Builds the repo directly from concrete objects. Only the base URL still arrives as a holder.
   */
  public static ChatRepoImpl newInstance(ConversationItemDao dao, SessionContextDao sessionContextDao,
      a<String> baseUrlProvider, ConversationRepository conversationRepository,
      ConversationHistoryTransformer historyTransformer) {
    return new ChatRepoImpl(dao, sessionContextDao, baseUrlProvider, conversationRepository, historyTransformer);
  }
}
