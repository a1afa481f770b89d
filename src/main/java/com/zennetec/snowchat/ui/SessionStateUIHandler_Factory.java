/*
 * Dagger factory that builds a SessionStateUIHandler from the session context DAO, an
 * InitialLoadingTracker, Android Resources and a debug flag. get() resolves all four providers on
 * each call and builds a new handler. The handler gets its own tracker only if the tracker binding
 * is unscoped, and that tracker itself reads from the same DAO type.
 */
package com.zennetec.snowchat.ui;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.SessionContextDao;

import javax.inject.Provider;

public final class SessionStateUIHandler_Factory implements Factory<SessionStateUIHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Boxed because Dagger providers hold objects. newInstance takes a primitive, so the value is
   * unboxed there.
   */
  private final Provider<Boolean> isDebugProvider;

  public SessionStateUIHandler_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<InitialLoadingTracker> initialLoadingTrackerProvider,
      Provider<Resources> resourcesProvider, Provider<Boolean> isDebugProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.initialLoadingTrackerProvider = initialLoadingTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public SessionStateUIHandler get() {
    // Unboxes isDebugProvider.get() into the boolean parameter, which throws NullPointerException
    // if the provider returns null.
    return newInstance(sessionContextDaoProvider.get(), initialLoadingTrackerProvider.get(), resourcesProvider.get(), isDebugProvider.get());
  }

  public static SessionStateUIHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<InitialLoadingTracker> initialLoadingTrackerProvider,
      Provider<Resources> resourcesProvider, Provider<Boolean> isDebugProvider) {
    return new SessionStateUIHandler_Factory(sessionContextDaoProvider, initialLoadingTrackerProvider, resourcesProvider, isDebugProvider);
  }

  /**
   * The debug flag is fixed when the handler is built, so a later change to the binding does not
   * reach an existing handler.
   */
  public static SessionStateUIHandler newInstance(SessionContextDao sessionContextDao,
      InitialLoadingTracker initialLoadingTracker, Resources resources, boolean isDebug) {
    return new SessionStateUIHandler(sessionContextDao, initialLoadingTracker, resources, isDebug);
  }
}
