package com.zennetec.snowchat.network.handlers;

import c.c.e_2;

import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class ChatSubHeaderHandler_Factory implements e_2<ChatSubHeaderHandler> {
  private final a<SessionContextDao> sessionContextDaoProvider;

  /**
   * There is no null check, so a null argument fails only when get() runs.
   */
  public ChatSubHeaderHandler_Factory(
      a<SessionContextDao> sessionContextDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  /**
   * Calls sessionContextDaoProvider.get() on every call, so each handler gets whatever it returns
   * at that moment.
   */
  @Override
  public ChatSubHeaderHandler get() {
    return newInstance(sessionContextDaoProvider.get());
  }

  public static ChatSubHeaderHandler_Factory create(
      a<SessionContextDao> sessionContextDaoProvider) {
    return new ChatSubHeaderHandler_Factory(sessionContextDaoProvider);
  }

  public static ChatSubHeaderHandler newInstance(SessionContextDao sessionContextDao) {
    return new ChatSubHeaderHandler(sessionContextDao);
  }
}
