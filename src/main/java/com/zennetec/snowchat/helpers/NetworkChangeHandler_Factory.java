package com.zennetec.snowchat.helpers;

import c.c.e_2;

import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class NetworkChangeHandler_Factory implements e_2<NetworkChangeHandler> {
  private final a<NetworkChangeNotifier> networkChangeNotifierProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<ChatService> chatServiceProvider;

  public NetworkChangeHandler_Factory(
      a<NetworkChangeNotifier> networkChangeNotifierProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<ChatService> chatServiceProvider) {
    this.networkChangeNotifierProvider = networkChangeNotifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public NetworkChangeHandler get() {
    // Java evaluates arguments left to right, so the notifier, DAO and chat service providers are
    // queried in that order, and each call yields a new handler.
    return newInstance(networkChangeNotifierProvider.get(), sessionContextDaoProvider.get(), chatServiceProvider.get());
  }

  public static NetworkChangeHandler_Factory create(
      a<NetworkChangeNotifier> networkChangeNotifierProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<ChatService> chatServiceProvider) {
    return new NetworkChangeHandler_Factory(networkChangeNotifierProvider, sessionContextDaoProvider, chatServiceProvider);
  }

  /**
   * Parameter order must match the NetworkChangeHandler constructor. All three types differ, so a
   * swap fails to compile.
   */
  public static NetworkChangeHandler newInstance(NetworkChangeNotifier networkChangeNotifier,
      SessionContextDao sessionContextDao, ChatService chatService) {
    return new NetworkChangeHandler(networkChangeNotifier, sessionContextDao, chatService);
  }
}
