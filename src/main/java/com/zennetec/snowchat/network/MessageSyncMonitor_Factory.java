/*
 * Dagger factory that produces a MessageSyncMonitor from a ChatService provider. get resolves the
 * service and calls the static newInstance, while create wraps a provider in a new factory.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageSyncMonitor_Factory implements Factory<MessageSyncMonitor> {
  private final Provider<ChatService> chatServiceProvider;

  public MessageSyncMonitor_Factory(Provider<ChatService> chatServiceProvider) {
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public MessageSyncMonitor get() {
    // Each call yields a new monitor.
    return newInstance(chatServiceProvider.get());
  }

  public static MessageSyncMonitor_Factory create(Provider<ChatService> chatServiceProvider) {
    return new MessageSyncMonitor_Factory(chatServiceProvider);
  }

  public static MessageSyncMonitor newInstance(ChatService chatService) {
    return new MessageSyncMonitor(chatService);
  }
}
