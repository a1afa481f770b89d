/*
 * Returns a SessionContextDao built from a ChatDatabase: get asks the Provider for the database,
 * and provideSessionContextDao asks ChatRepoModule for the DAO and sends it through
 * Preconditions.checkNotNull. create and the public constructor both just store the Provider, so
 * no database work happens until get.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.SessionContextDao;

import e.a.Provider;

public final class ChatRepoModule_ProvideSessionContextDaoFactory implements Factory<SessionContextDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideSessionContextDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public SessionContextDao get() {
    return provideSessionContextDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_ProvideSessionContextDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideSessionContextDaoFactory(chatDatabaseProvider);
  }

  public static SessionContextDao provideSessionContextDao(ChatDatabase chatDatabase) {
    SessionContextDao dao = ChatRepoModule.provideSessionContextDao(chatDatabase);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
