/*
 * Builds AMBClient instances for dependency injection from five providers held as fields. get()
 * fetches BayeuxClientProvider and SessionContextDao at once. It hands AuthManager, SnowChat and
 * ChatService over as DoubleCheck lazies, so those three are resolved only when AMBClient first
 * calls get() on them. create() stores the providers for later use, and newInstance() is the
 * single construction step that get() funnels through.
 */
package com.zennetec.snowchat.amb;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.network.AuthManager;
import com.zennetec.snowchat.network.ChatService;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class AMBClient_Factory implements Factory<AMBClient> {
  private final Provider<BayeuxClientProvider> clientProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SnowChat> snowChatProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  public AMBClient_Factory(Provider<BayeuxClientProvider> clientProvider,
      Provider<AuthManager> authManagerProvider, Provider<SnowChat> snowChatProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider) {
    this.clientProvider = clientProvider;
    this.authManagerProvider = authManagerProvider;
    this.snowChatProvider = snowChatProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public AMBClient get() {
    // Each call builds a fresh AMBClient with fresh Lazy wrappers. A wrapped value is fetched on
    // its wrapper's first get() and then cached, so two AMBClients built here do not share that
    // cache.
    return newInstance(clientProvider.get(), DoubleCheck.lazy(authManagerProvider), DoubleCheck.lazy(snowChatProvider), sessionContextDaoProvider.get(), DoubleCheck.lazy(chatServiceProvider));
  }

  public static AMBClient_Factory create(Provider<BayeuxClientProvider> clientProvider,
      Provider<AuthManager> authManagerProvider, Provider<SnowChat> snowChatProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider) {
    return new AMBClient_Factory(clientProvider, authManagerProvider, snowChatProvider, sessionContextDaoProvider, chatServiceProvider);
  }

  public static AMBClient newInstance(BayeuxClientProvider clientProvider,
      Lazy<AuthManager> authManagerProvider, Lazy<SnowChat> snowChatProvider,
      SessionContextDao sessionContextDaoProvider, Lazy<ChatService> chatServiceProvider) {
    return new AMBClient(clientProvider, authManagerProvider, snowChatProvider, sessionContextDaoProvider, chatServiceProvider);
  }
}
