package com.zennetec.snowchat.network.handlers;

import c.c.e_2;

import com.zennetec.snowchat.network.SystemTopicStarter;
import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class UnknownRichControlHandler_Factory implements e_2<UnknownRichControlHandler> {
  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<SystemTopicStarter> systemTopicStarterProvider;

  public UnknownRichControlHandler_Factory(
      a<SessionContextDao> sessionContextDaoProvider,
      a<SystemTopicStarter> systemTopicStarterProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
  }

  /**
   * Fetches the DAO, then the topic starter, on each call, in the order the constructor expects.
   */
  @Override
  public UnknownRichControlHandler get() {
    return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
  }

  /**
   * Each call builds a new factory, and the providers are stored as given without null checks.
   */
  public static UnknownRichControlHandler_Factory create(
      a<SessionContextDao> sessionContextDaoProvider,
      a<SystemTopicStarter> systemTopicStarterProvider) {
    return new UnknownRichControlHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
  }

  public static UnknownRichControlHandler newInstance(SessionContextDao sessionContextDao,
      SystemTopicStarter systemTopicStarter) {
    return new UnknownRichControlHandler(sessionContextDao, systemTopicStarter);
  }
}
