/*
 * Supplies the Room InvalidationTracker for a ChatDatabase, which lets callers register observers
 * notified of table changes. get draws the ChatDatabase from the Provider each time and passes it
 * to the static provideInvalidationTracker, which asks ChatRepoModule for the tracker and runs it
 * through Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import androidx.room.InvalidationTracker;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.repo.ChatDatabase;

import e.a.Provider;

public final class ChatRepoModule_ProvideInvalidationTrackerFactory implements Factory<InvalidationTracker> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_ProvideInvalidationTrackerFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public InvalidationTracker get() {
    // No tracker is cached here.
    return provideInvalidationTracker(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_ProvideInvalidationTrackerFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_ProvideInvalidationTrackerFactory(chatDatabaseProvider);
  }

  public static InvalidationTracker provideInvalidationTracker(ChatDatabase chatDatabase) {
    InvalidationTracker tracker = ChatRepoModule.provideInvalidationTracker(chatDatabase);
    Preconditions.checkNotNull(tracker);
    return tracker;
  }
}
