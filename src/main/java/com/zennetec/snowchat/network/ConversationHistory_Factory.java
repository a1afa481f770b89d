/*
 * Dagger factory for ConversationHistory with seven dependencies. get() resolves the platform
 * service, the session-context DAO, the history transformer, the chat repo, SnowChat and the
 * conversation repository immediately, and it passes the consumer account ID provider through
 * unresolved. newInstance builds a new ConversationHistory from them in constructor order.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class ConversationHistory_Factory implements Factory<ConversationHistory> {
  private final Provider<PlatformService> platformServiceProvider;

  /**
   * Stored and forwarded without calling get(), so no account ID string is read while
   * ConversationHistory is being built.
   */
  private final Provider<String> consumerAccountIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ConversationHistoryTransformer> historyTransformerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Resolved eagerly in get(), unlike AppContextManager_Factory, which wraps its SnowChat provider
   * in DoubleCheck.lazy.
   */
  private final Provider<SnowChat> snowChatProvider;

  /**
   * ConversationRepository_Factory also resolves a SessionContextDao. Whether that DAO is the same
   * instance as the one passed here depends on how the DAO binding is scoped.
   */
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationHistory_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<ChatRepo> chatRepoProvider, Provider<SnowChat> snowChatProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.historyTransformerProvider = historyTransformerProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.snowChatProvider = snowChatProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  /**
   * If the history-transformer and repository providers are the factories shown here, each get()
   * also builds a new transformer and a new repository, along with their own dependencies.
   */
  @Override
  public ConversationHistory get() {
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider, sessionContextDaoProvider.get(), historyTransformerProvider.get(), chatRepoProvider.get(), snowChatProvider.get(), conversationRepositoryProvider.get());
  }

  public static ConversationHistory_Factory create(
      Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<ChatRepo> chatRepoProvider, Provider<SnowChat> snowChatProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationHistory_Factory(platformServiceProvider, consumerAccountIdProvider, sessionContextDaoProvider, historyTransformerProvider, chatRepoProvider, snowChatProvider, conversationRepositoryProvider);
  }

  /**
   * Parameter order must match the ConversationHistory constructor. The account ID parameter is
   * typed Provider<String>, so any Provider<String> binding fits it, and the type alone does not confirm that
   * the right one was wired.
   */
  public static ConversationHistory newInstance(PlatformService platformService,
      Provider<String> consumerAccountIdProvider,
      SessionContextDao sessionContextDao,
      ConversationHistoryTransformer historyTransformer, ChatRepo chatRepo, SnowChat snowChat,
      ConversationRepository conversationRepository) {
    return new ConversationHistory(platformService, consumerAccountIdProvider, sessionContextDao, historyTransformer, chatRepo, snowChat, conversationRepository);
  }
}
