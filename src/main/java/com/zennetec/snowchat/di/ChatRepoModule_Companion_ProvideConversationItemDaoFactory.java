/*
 * Supplies a ConversationItemDao for injection. get requests a ChatDatabase from the provider, and
 * the static provideConversationItemDao passes it to
 * ChatRepoModule.Companion.provideConversationItemDao. The factory caches nothing, so every get
 * call repeats the database lookup and the companion call.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;
import com.zennetec.snowchat.repo.ConversationItemDao;

import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideConversationItemDaoFactory implements Factory<ConversationItemDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideConversationItemDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_Companion_ProvideConversationItemDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideConversationItemDaoFactory(chatDatabaseProvider);
  }

  public static ConversationItemDao provideConversationItemDao(ChatDatabase chatDatabase) {
    // A null DAO from the companion method becomes a NullPointerException carrying this message,
    // so get never hands out null.
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideConversationItemDao(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConversationItemDao get() {
    return provideConversationItemDao(chatDatabaseProvider.get());
  }
}
