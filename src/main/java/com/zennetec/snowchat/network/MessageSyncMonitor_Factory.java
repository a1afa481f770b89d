package com.zennetec.snowchat.network;

import c.c.e_2;

import f.a.a;

/**
 * Each get() yields a distinct MessageSyncMonitor bound to the ChatService the holder returns at
 * that moment.
 */
public final class MessageSyncMonitor_Factory implements e_2<MessageSyncMonitor> {
  private final a<ChatService> chatServiceProvider;

  public MessageSyncMonitor_Factory(a<ChatService> chatServiceProvider) {
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public MessageSyncMonitor get() {
    return newInstance(chatServiceProvider.get());
  }

  public static MessageSyncMonitor_Factory create(a<ChatService> chatServiceProvider) {
    return new MessageSyncMonitor_Factory(chatServiceProvider);
  }

  public static MessageSyncMonitor newInstance(ChatService chatService) {
    return new MessageSyncMonitor(chatService);
  }
}
