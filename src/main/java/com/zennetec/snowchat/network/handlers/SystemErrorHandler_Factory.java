/*
 * Dagger factory for SystemErrorHandler, built from a SessionContextDao and a SystemTopicStarter.
 * The providers are kept as fields and asked for fresh values on every get(), whose results go to
 * newInstance, so each call produces a new handler.
 */
package com.zennetec.snowchat.network.handlers;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.SystemTopicStarter;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class SystemErrorHandler_Factory implements Factory<SystemErrorHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  public SystemErrorHandler_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
  }

  @Override
  public SystemErrorHandler get() {
    // The session DAO is passed first and the topic starter second, the order of the handler's
    // constructor.
    return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
  }

  public static SystemErrorHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider) {
    return new SystemErrorHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
  }

  /**
   * Builds the handler from objects the caller already holds, bypassing both providers.
   */
  public static SystemErrorHandler newInstance(SessionContextDao sessionContextDao,
      SystemTopicStarter systemTopicStarter) {
    return new SystemErrorHandler(sessionContextDao, systemTopicStarter);
  }
}
