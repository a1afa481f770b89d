/*
 * Dagger factory for UnknownRichControlHandler, which needs a SessionContextDao and a
 * SystemTopicStarter. Each get() asks both stored providers for their current objects and passes
 * them to newInstance, so every call returns a new handler.
 */
package com.zennetec.snowchat.network.handlers;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.SystemTopicStarter;
import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class UnknownRichControlHandler_Factory implements Factory<UnknownRichControlHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  public UnknownRichControlHandler_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
  }

  @Override
  public UnknownRichControlHandler get() {
    // The DAO goes first and the topic starter second; the two types differ, so swapping them
    // would not compile.
    return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
  }

  public static UnknownRichControlHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider) {
    return new UnknownRichControlHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
  }

  /**
   * Lets a caller that already has both objects construct the handler without providers.
   */
  public static UnknownRichControlHandler newInstance(SessionContextDao sessionContextDao,
      SystemTopicStarter systemTopicStarter) {
    return new UnknownRichControlHandler(sessionContextDao, systemTopicStarter);
  }
}
