/*
 * Supplies a ConversationDao for injection. get requests a ChatDatabase from the provider, and the
 * static provideConversationDao hands it to ChatRepoModule.Companion.provideConversationDao.
 * Nothing is cached here, so each get repeats the database lookup and the companion call.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.ConversationDao;

import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideConversationDaoFactory implements Factory<ConversationDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideConversationDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_Companion_ProvideConversationDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideConversationDaoFactory(chatDatabaseProvider);
  }

  public static ConversationDao provideConversationDao(ChatDatabase chatDatabase) {
    // checkNotNull throws NullPointerException with this message when the companion returns null,
    // so get never returns null.
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideConversationDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConversationDao get() {
    return provideConversationDao(chatDatabaseProvider.get());
  }
}
