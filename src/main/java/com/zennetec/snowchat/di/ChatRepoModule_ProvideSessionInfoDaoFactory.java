/*
 * Supplies a SessionInformationDao: get() asks the injected provider for a ChatDatabase and passes
 * it to ChatRepoModule.provideSessionInfoDao, whose result must not be null.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.SessionInformationDao;

import javax.inject.Provider;

public final class ChatRepoModule_ProvideSessionInfoDaoFactory implements Factory<SessionInformationDao> {

  /**
   * The provider is stored without being resolved, so creating the factory never requests a
   * database.
   */
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideSessionInfoDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_ProvideSessionInfoDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideSessionInfoDaoFactory(chatDatabaseProvider);
  }

  public static SessionInformationDao provideSessionInfoDao(ChatDatabase chatDatabase) {
    // A null return from the module surfaces here as NullPointerException carrying this message,
    // rather than later at the injection site.
    return Preconditions.checkNotNull(ChatRepoModule.provideSessionInfoDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionInformationDao get() {
    return provideSessionInfoDao(chatDatabaseProvider.get());
  }
}
