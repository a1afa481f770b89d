/*
 * Builds a ChatDatabase for Dagger: get() takes a Context from the injected provider, hands it to
 * ChatRepoModule.getChatRoomDatabase and fails fast if the result is null.
 */
package com.zennetec.snowchat.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;

import javax.inject.Provider;

public final class ChatRepoModule_GetChatRoomDatabaseFactory implements Factory<ChatDatabase> {

  private final Provider<Context> contextProvider;

  public ChatRepoModule_GetChatRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ChatRepoModule_GetChatRoomDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ChatRepoModule_GetChatRoomDatabaseFactory(contextProvider);
  }

  /**
   * Static entry for callers that already hold a Context. Nothing is cached, so each call makes
   * its own call to the module.
   */
  public static ChatDatabase getChatRoomDatabase(Context context) {
    return Preconditions.checkNotNull(ChatRepoModule.getChatRoomDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatDatabase get() {
    return getChatRoomDatabase(contextProvider.get());
  }
}
