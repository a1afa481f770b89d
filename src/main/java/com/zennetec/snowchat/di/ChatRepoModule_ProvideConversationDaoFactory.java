/*
 * Turns a ChatDatabase provider into a ConversationDao: get() resolves the database, then
 * ChatRepoModule.provideConversationDao derives the DAO from it.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.ConversationDao;

import javax.inject.Provider;

public final class ChatRepoModule_ProvideConversationDaoFactory implements Factory<ConversationDao> {

  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideConversationDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_ProvideConversationDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideConversationDaoFactory(chatDatabaseProvider);
  }

  /**
   * Can also be called directly with an existing database. A null result from the module throws
   * NullPointerException with the message below.
   */
  public static ConversationDao provideConversationDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.provideConversationDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConversationDao get() {
    // The database provider is asked on each call, and the database is never stored.
    return provideConversationDao(chatDatabaseProvider.get());
  }
}
