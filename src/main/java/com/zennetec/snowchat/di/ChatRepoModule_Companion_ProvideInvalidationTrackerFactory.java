/*
 * Supplies Room's InvalidationTracker for injection. get takes a ChatDatabase from the provider,
 * and the static provideInvalidationTracker passes it to
 * ChatRepoModule.Companion.provideInvalidationTracker. Nothing is cached, so each get call repeats
 * the database lookup and the companion call.
 */
package com.zennetec.snowchat.di;

import androidx.room.InvalidationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;

import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideInvalidationTrackerFactory implements Factory<InvalidationTracker> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideInvalidationTrackerFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  public static ChatRepoModule_Companion_ProvideInvalidationTrackerFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideInvalidationTrackerFactory(chatDatabaseProvider);
  }

  public static InvalidationTracker provideInvalidationTracker(ChatDatabase chatDatabase) {
    // If the companion method returns null, checkNotNull throws a NullPointerException with this
    // message instead of letting null be injected.
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideInvalidationTracker(chatDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InvalidationTracker get() {
    return provideInvalidationTracker(chatDatabaseProvider.get());
  }
}
