/*
 * Delivers a ConversationDao by pulling a ChatDatabase from the stored Provider, passing it to
 * ChatRepoModule.provideConversationDao, and then through Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationDao;

import e.a.Provider;

public final class ChatRepoModule_ProvideConversationDaoFactory implements Factory<ConversationDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideConversationDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ConversationDao get() {
    return provideConversationDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_ProvideConversationDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideConversationDaoFactory(chatDatabaseProvider);
  }

  /**
   * Because this method is static, code holding a ChatDatabase can get the DAO without building a
   * factory; get takes the same path after reading the Provider.
   */
  public static ConversationDao provideConversationDao(ChatDatabase chatDatabase) {
    ConversationDao dao = ChatRepoModule.provideConversationDao(chatDatabase);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
