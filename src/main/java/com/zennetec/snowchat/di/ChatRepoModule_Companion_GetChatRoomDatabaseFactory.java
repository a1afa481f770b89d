/*
 * Supplies the ChatDatabase for injection. get asks the provider for a Context and hands it to
 * ChatRepoModule.Companion.getChatRoomDatabase through the static getChatRoomDatabase. Each get
 * call repeats that call, since this factory keeps no instance of its own.
 */
package com.zennetec.snowchat.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.ChatDatabase;

import javax.inject.Provider;

public final class ChatRepoModule_Companion_GetChatRoomDatabaseFactory implements Factory<ChatDatabase> {
  private final Provider<Context> contextProvider;

  public ChatRepoModule_Companion_GetChatRoomDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ChatRepoModule_Companion_GetChatRoomDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ChatRepoModule_Companion_GetChatRoomDatabaseFactory(contextProvider);
  }

  public static ChatDatabase getChatRoomDatabase(Context context) {
    // A null from the companion method fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(ChatRepoModule.Companion.getChatRoomDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatDatabase get() {
    return getChatRoomDatabase(contextProvider.get());
  }
}
