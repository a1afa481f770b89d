/*
 * Supplies a SessionContextDao for injection. get takes a ChatDatabase from the provider, and the
 * static provideSessionContextDao passes it to ChatRepoModule.Companion.provideSessionContextDao.
 * No DAO is cached here, so each get call repeats the database lookup and the companion call.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideSessionContextDaoFactory implements Factory<SessionContextDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionContextDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_Companion_ProvideSessionContextDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionContextDaoFactory(chatDatabaseProvider);
  }

  public static SessionContextDao provideSessionContextDao(ChatDatabase chatDatabase) {
    // A null DAO from the companion method is turned into a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideSessionContextDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionContextDao get() {
    return provideSessionContextDao(chatDatabaseProvider.get());
  }
}
