/*
 * Dagger factory for NetworkChangeHandler. It holds providers for the network-change notifier, the
 * session-context DAO and the chat service. get() resolves all three and builds a new handler
 * through newInstance.
 */
package com.zennetec.snowchat.helpers;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class NetworkChangeHandler_Factory implements Factory<NetworkChangeHandler> {
  private final Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  public NetworkChangeHandler_Factory(
      Provider<NetworkChangeNotifier> networkChangeNotifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider) {
    this.networkChangeNotifierProvider = networkChangeNotifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public NetworkChangeHandler get() {
    // The three dependencies are resolved in argument order: notifier, then DAO, then chat
    // service. Any of them that is built from scratch is built as a side effect of requesting the
    // handler.
    return newInstance(networkChangeNotifierProvider.get(), sessionContextDaoProvider.get(), chatServiceProvider.get());
  }

  public static NetworkChangeHandler_Factory create(
      Provider<NetworkChangeNotifier> networkChangeNotifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider) {
    return new NetworkChangeHandler_Factory(networkChangeNotifierProvider, sessionContextDaoProvider, chatServiceProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller holding instances can construct a
   * handler without going through providers. The argument order matches the constructor call
   * below.
   */
  public static NetworkChangeHandler newInstance(NetworkChangeNotifier networkChangeNotifier,
      SessionContextDao sessionContextDao, ChatService chatService) {
    return new NetworkChangeHandler(networkChangeNotifier, sessionContextDao, chatService);
  }
}
