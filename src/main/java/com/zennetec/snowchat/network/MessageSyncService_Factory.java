/*
 * Dagger factory for MessageSyncService, which needs five collaborators: a SessionInformationDao,
 * a SessionContextDao, a PlatformService, a MessageDataToConversationItemTransformer and a
 * ChatRepo. The constructor only stores the five providers, so nothing is resolved until get runs.
 * get resolves them in that order and forwards the values to the static newInstance, which calls
 * the MessageSyncService constructor. The static create builds the factory from the providers.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.SessionContextDao;
import com.zennetec.snowchat.repo.SessionInformationDao;

import javax.inject.Provider;

public final class MessageSyncService_Factory implements Factory<MessageSyncService> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency.
   */
  public MessageSyncService_Factory(Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider,
      Provider<ChatRepo> chatRepoProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.messageDataToConversationItemTransformerProvider = messageDataToConversationItemTransformerProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public MessageSyncService get() {
    // Providers are asked in parameter order on each call, so a new service is built per get and
    // any provider side effects happen in that sequence.
    return newInstance(sessionInformationDaoProvider.get(), sessionContextDaoProvider.get(), platformServiceProvider.get(), messageDataToConversationItemTransformerProvider.get(), chatRepoProvider.get());
  }

  public static MessageSyncService_Factory create(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider,
      Provider<ChatRepo> chatRepoProvider) {
    return new MessageSyncService_Factory(sessionInformationDaoProvider, sessionContextDaoProvider, platformServiceProvider, messageDataToConversationItemTransformerProvider, chatRepoProvider);
  }

  /**
   * The two DAOs have different types, so swapping them would not compile; the argument order must
   * still mirror the constructor.
   */
  public static MessageSyncService newInstance(SessionInformationDao sessionInformationDao,
      SessionContextDao sessionContextDao, PlatformService platformService,
      MessageDataToConversationItemTransformer messageDataToConversationItemTransformer,
      ChatRepo chatRepo) {
    return new MessageSyncService(sessionInformationDao, sessionContextDao, platformService, messageDataToConversationItemTransformer, chatRepo);
  }
}
