package com.zennetec.snowchat.network.handlers;

import c.c.e_2;

import com.zennetec.snowchat.network.SystemTopicStarter;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class SystemErrorHandler_Factory implements e_2<SystemErrorHandler> {
  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<SystemTopicStarter> systemTopicStarterProvider;

  public SystemErrorHandler_Factory(
      a<SessionContextDao> sessionContextDaoProvider,
      a<SystemTopicStarter> systemTopicStarterProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
  }

  /**
   * Both dependencies are fetched on every call, so a provider left null fails here with
   * NullPointerException rather than at construction.
   */
  @Override
  public SystemErrorHandler get() {
    return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
  }

  public static SystemErrorHandler_Factory create(
      a<SessionContextDao> sessionContextDaoProvider,
      a<SystemTopicStarter> systemTopicStarterProvider) {
    return new SystemErrorHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
  }

  /**
   * Takes ready values, for callers that already hold the DAO and the topic starter.
   */
  public static SystemErrorHandler newInstance(SessionContextDao sessionContextDao,
      SystemTopicStarter systemTopicStarter) {
    return new SystemErrorHandler(sessionContextDao, systemTopicStarter);
  }
}
