/*
 * Dagger factory that builds a ChatSubHeaderHandler from a SessionContextDao; the stored provider
 * is asked for the DAO on every get(), so each call yields a new handler holding whatever DAO the
 * provider returns then.
 */
package com.zennetec.snowchat.network.handlers;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class ChatSubHeaderHandler_Factory implements Factory<ChatSubHeaderHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public ChatSubHeaderHandler_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public ChatSubHeaderHandler get() {
    return newInstance(sessionContextDaoProvider.get());
  }

  public static ChatSubHeaderHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new ChatSubHeaderHandler_Factory(sessionContextDaoProvider);
  }

  /**
   * Builds the handler straight from a DAO the caller already holds, skipping the provider.
   */
  public static ChatSubHeaderHandler newInstance(SessionContextDao sessionContextDao) {
    return new ChatSubHeaderHandler(sessionContextDao);
  }
}
