/*
 * Supplies a SessionInformationDao through provideSessionInfoDao, which calls
 * ChatRepoModule.provideSessionInfoDao with a ChatDatabase and passes the result through
 * Preconditions.checkNotNull. get takes that ChatDatabase from the stored Provider on each call,
 * while callers with a database already in hand can use the static method directly.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.SessionInformationDao;

import e.a.Provider;

public final class ChatRepoModule_ProvideSessionInfoDaoFactory implements Factory<SessionInformationDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideSessionInfoDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public SessionInformationDao get() {
    return provideSessionInfoDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_ProvideSessionInfoDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideSessionInfoDaoFactory(chatDatabaseProvider);
  }

  public static SessionInformationDao provideSessionInfoDao(ChatDatabase chatDatabase) {
    SessionInformationDao dao = ChatRepoModule.provideSessionInfoDao(chatDatabase);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
