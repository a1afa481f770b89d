package com.zennetec.snowchat.network.handlers;

import c.c.e_2;

import com.zennetec.snowchat.repo.SessionContextDao;

import f.a.a;

public final class VendorTopicFinishedHandler_Factory implements e_2<VendorTopicFinishedHandler> {
  private final a<SessionContextDao> sessionContextDaoProvider;

  public VendorTopicFinishedHandler_Factory(
      a<SessionContextDao> sessionContextDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  /**
   * Each handler receives whatever sessionContextDaoProvider returns at the moment of this call.
   */
  @Override
  public VendorTopicFinishedHandler get() {
    return newInstance(sessionContextDaoProvider.get());
  }

  /**
   * Each call builds a new factory, and the provider is stored unchecked, so a null one fails only
   * in get().
   */
  public static VendorTopicFinishedHandler_Factory create(
      a<SessionContextDao> sessionContextDaoProvider) {
    return new VendorTopicFinishedHandler_Factory(sessionContextDaoProvider);
  }

  public static VendorTopicFinishedHandler newInstance(SessionContextDao sessionContextDao) {
    return new VendorTopicFinishedHandler(sessionContextDao);
  }
}
