/*
 * Builds an UnreadMessageCountPoller from a PlatformService and an android.os.Handler, each
 * resolved from its own provider, by passing them to
 * ChatServiceModule.Companion.provideUnreadMessageCountPoller. The returned poller is checked with
 * Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import android.os.Handler;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.network.PlatformService;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideUnreadMessageCountPollerFactory implements Factory<UnreadMessageCountPoller> {
  private final Provider<PlatformService> platformServiceProvider;

  /**
   * This Handler provider is independent of the main thread handler factory. Which Handler arrives
   * here depends on how this factory is wired.
   */
  private final Provider<Handler> handlerProvider;

  public ChatServiceModule_Companion_ProvideUnreadMessageCountPollerFactory(
      Provider<PlatformService> platformServiceProvider, Provider<Handler> handlerProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public UnreadMessageCountPoller get() {
    // Java evaluates arguments left to right, so the platform service is resolved before the
    // handler. No poller is kept here, so each get() calls the module method again.
    return provideUnreadMessageCountPoller(platformServiceProvider.get(), handlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideUnreadMessageCountPollerFactory create(
      Provider<PlatformService> platformServiceProvider, Provider<Handler> handlerProvider) {
    return new ChatServiceModule_Companion_ProvideUnreadMessageCountPollerFactory(platformServiceProvider, handlerProvider);
  }

  /**
   * This static form takes both collaborators already resolved, so it can be used without
   * providers and returns the same checked poller as get().
   */
  public static UnreadMessageCountPoller provideUnreadMessageCountPoller(
      PlatformService platformService, Handler handler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideUnreadMessageCountPoller(platformService, handler));
  }
}
