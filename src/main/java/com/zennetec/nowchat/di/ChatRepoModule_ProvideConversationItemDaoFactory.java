/*
 * Yields a ConversationItemDao: get reads a ChatDatabase from the Provider and hands it to the
 * static provideConversationItemDao, which asks ChatRepoModule for the DAO and passes it through
 * Preconditions.checkNotNull before returning.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationItemDao;

import e.a.Provider;

public final class ChatRepoModule_ProvideConversationItemDaoFactory implements Factory<ConversationItemDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideConversationItemDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ConversationItemDao get() {
    return provideConversationItemDao(chatDatabaseProvider.get());
  }

  /**
   * create only stores the Provider in a new instance; nothing is read from it until get is
   * called.
   */
  public static ChatRepoModule_ProvideConversationItemDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideConversationItemDaoFactory(chatDatabaseProvider);
  }

  public static ConversationItemDao provideConversationItemDao(ChatDatabase chatDatabase) {
    ConversationItemDao dao = ChatRepoModule.provideConversationItemDao(chatDatabase);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
