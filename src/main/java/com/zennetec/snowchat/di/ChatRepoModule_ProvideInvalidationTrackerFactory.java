/*
 * Supplies Room's InvalidationTracker for the chat database: get() fetches a ChatDatabase from its
 * provider and passes it to ChatRepoModule.provideInvalidationTracker.
 */
package com.zennetec.snowchat.di;

import androidx.room.InvalidationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;

import javax.inject.Provider;

public final class ChatRepoModule_ProvideInvalidationTrackerFactory implements Factory<InvalidationTracker> {

  /**
   * The database is resolved on each get(), and the factory itself stores no database.
   */
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideInvalidationTrackerFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_ProvideInvalidationTrackerFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideInvalidationTrackerFactory(chatDatabaseProvider);
  }

  public static InvalidationTracker provideInvalidationTracker(ChatDatabase chatDatabase) {
    // The non-null check makes a null tracker fail here with NullPointerException, so injected
    // fields of this type never hold null.
    return Preconditions.checkNotNull(ChatRepoModule.provideInvalidationTracker(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InvalidationTracker get() {
    return provideInvalidationTracker(chatDatabaseProvider.get());
  }
}
