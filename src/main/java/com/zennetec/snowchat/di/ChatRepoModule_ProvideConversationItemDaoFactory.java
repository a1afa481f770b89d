/*
 * Resolves a ConversationItemDao for Dagger in two steps: fetch the ChatDatabase from the injected
 * provider, then pass it to ChatRepoModule.provideConversationItemDao.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.ConversationItemDao;

import javax.inject.Provider;

public final class ChatRepoModule_ProvideConversationItemDaoFactory implements Factory<ConversationItemDao> {

  /**
   * The field holds a provider rather than a database, so the database is requested only when
   * get() runs, not when the factory is built.
   */
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideConversationItemDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_ProvideConversationItemDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideConversationItemDaoFactory(chatDatabaseProvider);
  }

  public static ConversationItemDao provideConversationItemDao(ChatDatabase chatDatabase) {
    // Throws NullPointerException if the module returns null, so callers never receive a null DAO.
    return Preconditions.checkNotNull(ChatRepoModule.provideConversationItemDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConversationItemDao get() {
    return provideConversationItemDao(chatDatabaseProvider.get());
  }
}
