/*
 * Supplies the ChatDatabase by taking a Context from the Provider, passing it to the static
 * ChatRepoModule.getChatRoomDatabase, and then through Preconditions.checkNotNull. Each DAO and
 * tracker factory in this package takes a Provider of ChatDatabase, the type this factory returns.
 */
package com.zennetec.nowchat.di;

import android.content.Context;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.repo.ChatDatabase;

import e.a.Provider;

public final class ChatRepoModule_GetChatRoomDatabaseFactory implements Factory<ChatDatabase> {
  private final Provider<Context> contextProvider;

  public ChatRepoModule_GetChatRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDatabase get() {
    return getChatRoomDatabase(contextProvider.get());
  }

  public static ChatRepoModule_GetChatRoomDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ChatRepoModule_GetChatRoomDatabaseFactory(contextProvider);
  }

  public static ChatDatabase getChatRoomDatabase(Context context) {
    ChatDatabase chatRoomDatabase = ChatRepoModule.getChatRoomDatabase(context);
    Preconditions.checkNotNull(chatRoomDatabase);
    return chatRoomDatabase;
  }
}
