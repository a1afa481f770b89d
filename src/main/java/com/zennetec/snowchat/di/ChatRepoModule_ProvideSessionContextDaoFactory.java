/*
 * Maps a ChatDatabase provider to a SessionContextDao through
 * ChatRepoModule.provideSessionContextDao, requesting the database only when get() is called.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class ChatRepoModule_ProvideSessionContextDaoFactory implements Factory<SessionContextDao> {

  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideSessionContextDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_ProvideSessionContextDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideSessionContextDaoFactory(chatDatabaseProvider);
  }

  /**
   * Static path for callers that already hold a database. Like get(), it throws
   * NullPointerException with the message shown when the module returns null.
   */
  public static SessionContextDao provideSessionContextDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.provideSessionContextDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionContextDao get() {
    // A new provider lookup happens on every call.
    return provideSessionContextDao(chatDatabaseProvider.get());
  }
}
