/*
 * Supplies TypingIndicatorControl instances to Dagger, wiring in two repo types: a
 * SessionContextDao and a SessionInformationDao. Each get() asks both providers for a value,
 * context first, and passes them to newInstance, which calls the constructor, so each call returns
 * a new control over whatever DAO instances the bindings supply.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.SessionContextDao;
import com.zennetec.snowchat.repo.SessionInformationDao;

import javax.inject.Provider;

public final class TypingIndicatorControl_Factory implements Factory<TypingIndicatorControl> {
  /**
   * Typed Provider<SessionContextDao>; its value fills the constructor's first argument.
   */
  private final Provider<SessionContextDao> sessionContextProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  public TypingIndicatorControl_Factory(
      Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    this.sessionContextProvider = sessionContextProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
  }

  @Override
  public TypingIndicatorControl get() {
    return newInstance(sessionContextProvider.get(), sessionInformationDaoProvider.get());
  }

  public static TypingIndicatorControl_Factory create(
      Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    return new TypingIndicatorControl_Factory(sessionContextProvider, sessionInformationDaoProvider);
  }

  public static TypingIndicatorControl newInstance(SessionContextDao sessionContextDao,
      SessionInformationDao sessionInformationDao) {
    return new TypingIndicatorControl(sessionContextDao, sessionInformationDao);
  }
}
