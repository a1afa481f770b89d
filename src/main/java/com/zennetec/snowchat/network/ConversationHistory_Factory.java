package com.zennetec.snowchat.network;

import c.c.e_2;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class ConversationHistory_Factory implements e_2<ConversationHistory> {
  private final a<PlatformService> platformServiceProvider;

  private final a<String> consumerAccountIdProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<ConversationHistoryTransformer> historyTransformerProvider;

  private final a<ChatRepo> chatRepoProvider;

  private final a<SnowChat> snowChatProvider;

  private final a<ConversationRepository> conversationRepositoryProvider;

  public ConversationHistory_Factory(a<PlatformService> platformServiceProvider,
      a<String> consumerAccountIdProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<ConversationHistoryTransformer> historyTransformerProvider,
      a<ChatRepo> chatRepoProvider, a<SnowChat> snowChatProvider,
      a<ConversationRepository> conversationRepositoryProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.historyTransformerProvider = historyTransformerProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.snowChatProvider = snowChatProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationHistory get() {
    // Only the consumer account ID stays a provider, so no account ID is read here. The other six
    // dependencies are fetched on each call.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider, sessionContextDaoProvider.get(), historyTransformerProvider.get(), chatRepoProvider.get(), snowChatProvider.get(), conversationRepositoryProvider.get());
  }

  public static ConversationHistory_Factory create(
      a<PlatformService> platformServiceProvider,
      a<String> consumerAccountIdProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<ConversationHistoryTransformer> historyTransformerProvider,
      a<ChatRepo> chatRepoProvider, a<SnowChat> snowChatProvider,
      a<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationHistory_Factory(platformServiceProvider, consumerAccountIdProvider, sessionContextDaoProvider, historyTransformerProvider, chatRepoProvider, snowChatProvider, conversationRepositoryProvider);
  }

  /**
   * Parameter order must match the ConversationHistory constructor. The account ID parameter is
   * typed a<String>, so any a<String> binding fits it, and the type alone does not confirm that
   * the right one was wired.
   */
  public static ConversationHistory newInstance(PlatformService platformService,
      a<String> consumerAccountIdProvider,
      SessionContextDao sessionContextDao,
      ConversationHistoryTransformer historyTransformer, ChatRepo chatRepo, SnowChat snowChat,
      ConversationRepository conversationRepository) {
    return new ConversationHistory(platformService, consumerAccountIdProvider, sessionContextDao, historyTransformer, chatRepo, snowChat, conversationRepository);
  }
}
