/*
 * Supplies a SessionInformationDao for injection. get takes a ChatDatabase from the provider, and
 * the static provideSessionInfoDao passes it to ChatRepoModule.Companion.provideSessionInfoDao. No
 * DAO is cached here, so each get call repeats the database lookup and the companion call.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.SessionInformationDao;

import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideSessionInfoDaoFactory implements Factory<SessionInformationDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionInfoDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_Companion_ProvideSessionInfoDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionInfoDaoFactory(chatDatabaseProvider);
  }

  public static SessionInformationDao provideSessionInfoDao(ChatDatabase chatDatabase) {
    // A null DAO from the companion method is turned into a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideSessionInfoDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionInformationDao get() {
    return provideSessionInfoDao(chatDatabaseProvider.get());
  }
}
