/*
 * Copies dependencies from seven providers into a SnowChat instance's fields. The constructor and
 * create only keep the providers, and injectMembers then calls one static inject method per field.
 * Each of those methods just assigns its argument to the matching field, so SnowChat's fields are
 * untouched until injectMembers runs. The same methods can also set a single field outside that
 * call.
 */
package com.zennetec.snowchat;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import com.zennetec.snowchat.helpers.NetworkChangeHandler;
import com.zennetec.snowchat.network.AuthManager;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.network.MessageSyncMonitor;
import com.zennetec.snowchat.repo.ChatDatabase;
import com.squareup.moshi.Moshi;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Writes dependencies straight into SnowChat's package-private and protected fields, so it must
 * stay in the com.zennetec.snowchat package.
 */
public final class SnowChat_MembersInjector implements MembersInjector<SnowChat> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Not called during injection; DoubleCheck.lazy asks it once, on the first get() of the Lazy
   * stored in SnowChat, and caches the result.
   */
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NetworkChangeHandler> networkChangeHandlerProvider;

  /**
   * This and the two providers below are each called once per injectMembers run, so their objects
   * exist as soon as SnowChat is injected.
   */
  private final Provider<ChatDatabase> chatDatabaseProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MessageSyncMonitor> messageSyncMonitorProvider;

  public SnowChat_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
      Provider<ChatDatabase> chatDatabaseProvider,
      Provider<Moshi> moshiProvider,
      Provider<MessageSyncMonitor> messageSyncMonitorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.networkChangeHandlerProvider = networkChangeHandlerProvider;
    this.chatDatabaseProvider = chatDatabaseProvider;
    this.moshiProvider = moshiProvider;
    this.messageSyncMonitorProvider = messageSyncMonitorProvider;
  }

  /**
   * Same as the constructor: it stores the providers and resolves nothing.
   */
  public static MembersInjector<SnowChat> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
      Provider<ChatDatabase> chatDatabaseProvider,
      Provider<Moshi> moshiProvider,
      Provider<MessageSyncMonitor> messageSyncMonitorProvider) {
    return new SnowChat_MembersInjector(androidInjectorProvider, chatServiceProvider, authManagerProvider, networkChangeHandlerProvider, chatDatabaseProvider, moshiProvider, messageSyncMonitorProvider);
  }

  /**
   * Each static inject method assigns one field with no null check, so callers can set a single
   * field with a value they already hold.
   */
  public static void injectAndroidInjector(SnowChat instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Stores the wrapper itself; the provider is not asked for a ChatService here.
   */
  public static void injectChatService(SnowChat instance,
      dagger.Lazy<ChatService> chatService) {
    instance.chatService = chatService;
  }

  public static void injectAuthManager(SnowChat instance,
      dagger.Lazy<AuthManager> authManager) {
    instance.authManager = authManager;
  }

  public static void injectNetworkChangeHandler(SnowChat instance,
      dagger.Lazy<NetworkChangeHandler> networkChangeHandler) {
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
   * chatService, authManager and networkChangeHandler are passed through DoubleCheck.lazy and not resolved
   * here, matching their Lazy field types in SnowChat. The other four are resolved with get()
   * during injection. The androidInjector is set first, before any other field.
   */
  @Override
  public void injectMembers(SnowChat instance) {
    // Running injectMembers again replaces every field, including the Lazy wrappers, so values
    // cached by earlier wrappers are no longer reachable through the instance.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectChatService(instance, DoubleCheck.lazy(chatServiceProvider));
    injectAuthManager(instance, DoubleCheck.lazy(authManagerProvider));
    injectNetworkChangeHandler(instance, DoubleCheck.lazy(networkChangeHandlerProvider));
    injectChatDatabase(instance, chatDatabaseProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectMessageSyncMonitor(instance, messageSyncMonitorProvider.get());
  }
}
