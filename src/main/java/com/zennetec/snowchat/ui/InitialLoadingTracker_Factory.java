/*
 * Dagger factory that builds an InitialLoadingTracker from the session context DAO. Each get()
 * resolves the DAO and creates a new tracker. SessionStateUIHandler_Factory receives its tracker
 * through a provider of this kind.
 */
package com.zennetec.snowchat.ui;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class InitialLoadingTracker_Factory implements Factory<InitialLoadingTracker> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public InitialLoadingTracker_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public InitialLoadingTracker get() {
    return newInstance(sessionContextDaoProvider.get());
  }

  public static InitialLoadingTracker_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new InitialLoadingTracker_Factory(sessionContextDaoProvider);
  }

  /**
   * Builds a tracker directly from a DAO, without going through a provider.
   */
  public static InitialLoadingTracker newInstance(SessionContextDao sessionContextDao) {
    return new InitialLoadingTracker(sessionContextDao);
  }
}
