package com.zennetec.snowchat;

import c.b_2;
import c.c.d_2;

import com.zennetec.snowchat.helpers.NetworkChangeHandler;
import com.zennetec.snowchat.network.AuthManager;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.MessageSyncMonitor;
import com.zennetec.snowchat.repo.ChatDatabase;
import com.squareup.moshi.Moshi;

import dagger.android.DispatchingAndroidInjector;

import f.a.a;

/**
 * Writes dependencies straight into SnowChat's package-private and protected fields, so it must
 * stay in the com.zennetec.snowchat package.
 */
public final class SnowChat_MembersInjector implements b_2<SnowChat> {
  private final a<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a<ChatService> chatServiceProvider;

  private final a<AuthManager> authManagerProvider;

  private final a<NetworkChangeHandler> networkChangeHandlerProvider;

  private final a<ChatDatabase> chatDatabaseProvider;

  private final a<Moshi> moshiProvider;

  private final a<MessageSyncMonitor> messageSyncMonitorProvider;

  public SnowChat_MembersInjector(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<ChatService> chatServiceProvider,
      a<AuthManager> authManagerProvider,
      a<NetworkChangeHandler> networkChangeHandlerProvider,
      a<ChatDatabase> chatDatabaseProvider,
      a<Moshi> moshiProvider,
      a<MessageSyncMonitor> messageSyncMonitorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.networkChangeHandlerProvider = networkChangeHandlerProvider;
    this.chatDatabaseProvider = chatDatabaseProvider;
    this.moshiProvider = moshiProvider;
    this.messageSyncMonitorProvider = messageSyncMonitorProvider;
  }

  public static b_2<SnowChat> create(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<ChatService> chatServiceProvider,
      a<AuthManager> authManagerProvider,
      a<NetworkChangeHandler> networkChangeHandlerProvider,
      a<ChatDatabase> chatDatabaseProvider,
      a<Moshi> moshiProvider,
      a<MessageSyncMonitor> messageSyncMonitorProvider) {
    return new SnowChat_MembersInjector(androidInjectorProvider, chatServiceProvider, authManagerProvider, networkChangeHandlerProvider, chatDatabaseProvider, moshiProvider, messageSyncMonitorProvider);
  }

  /**
   * These static setters let the component fill an instance without creating this injector. Each
   * one overwrites the field unconditionally.
   */
  public static void injectAndroidInjector(SnowChat instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectChatService(SnowChat instance,
      c.a<ChatService> chatService) {
    instance.chatService = chatService;
  }

  public static void injectAuthManager(SnowChat instance,
      c.a<AuthManager> authManager) {
    instance.authManager = authManager;
  }

  public static void injectNetworkChangeHandler(SnowChat instance,
      c.a<NetworkChangeHandler> networkChangeHandler) {
    instance.networkChangeHandler = networkChangeHandler;
  }

  public static void injectChatDatabase(SnowChat instance, ChatDatabase chatDatabase) {
    instance.chatDatabase = chatDatabase;
  }

  public static void injectMoshi(SnowChat instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectMessageSyncMonitor(SnowChat instance,
      MessageSyncMonitor messageSyncMonitor) {
    instance.messageSyncMonitor = messageSyncMonitor;
  }

  /**
   * chatService, authManager and networkChangeHandler are passed through d_2.a and not resolved
   * here, matching their c.a field types in SnowChat. The other four are resolved with get()
   * during injection. The androidInjector is set first, before any other field.
   */
  @Override
  public void injectMembers(SnowChat instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectChatService(instance, d_2.a(chatServiceProvider));
    injectAuthManager(instance, d_2.a(authManagerProvider));
    injectNetworkChangeHandler(instance, d_2.a(networkChangeHandlerProvider));
    injectChatDatabase(instance, chatDatabaseProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectMessageSyncMonitor(instance, messageSyncMonitorProvider.get());
  }
}
