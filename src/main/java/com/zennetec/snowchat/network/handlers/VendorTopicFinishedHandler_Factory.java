/*
 * Dagger factory for VendorTopicFinishedHandler, whose only dependency is a SessionContextDao
 * fetched from the stored provider on each get(), so every call builds a new handler.
 */
package com.zennetec.snowchat.network.handlers;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class VendorTopicFinishedHandler_Factory implements Factory<VendorTopicFinishedHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public VendorTopicFinishedHandler_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public VendorTopicFinishedHandler get() {
    return newInstance(sessionContextDaoProvider.get());
  }

  public static VendorTopicFinishedHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new VendorTopicFinishedHandler_Factory(sessionContextDaoProvider);
  }

  /**
   * Builds the handler from a DAO the caller already holds, with no provider lookup.
   */
  public static VendorTopicFinishedHandler newInstance(SessionContextDao sessionContextDao) {
    return new VendorTopicFinishedHandler(sessionContextDao);
  }
}
