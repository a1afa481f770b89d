/*
 * Dagger factory for ContactSupportManager. get() resolves all five providers (session-information
 * DAO, AMB client, theming manager, resources and context) and passes them in that order to
 * newInstance. newInstance builds a new manager on every call.
 */
package com.zennetec.snowchat.network;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.repo.SessionInformationDao;

import javax.inject.Provider;

public final class ContactSupportManager_Factory implements Factory<ContactSupportManager> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  /**
   * Unlike ChatService_Factory, this factory does not wrap the AMB client in a Lazy. Every get()
   * here calls this provider.
   */
  private final Provider<AMBClient> ambClientProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  /**
   * Resources and Context come from separate providers. Nothing here requires the Resources to
   * belong to the supplied Context.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  public ContactSupportManager_Factory(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.ambClientProvider = ambClientProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactSupportManager get() {
    // All five are resolved eagerly and in parameter order, so building a ContactSupportManager
    // also builds any of them that are not already available.
    return newInstance(sessionInformationDaoProvider.get(), ambClientProvider.get(), themingManagerProvider.get(), resourcesProvider.get(), contextProvider.get());
  }

  public static ContactSupportManager_Factory create(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<AMBClient> ambClientProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {
    return new ContactSupportManager_Factory(sessionInformationDaoProvider, ambClientProvider, themingManagerProvider, resourcesProvider, contextProvider);
  }

  public static ContactSupportManager newInstance(SessionInformationDao sessionInformationDao,
      AMBClient ambClient, ThemingManager themingManager, Resources resources, Context context) {
    return new ContactSupportManager(sessionInformationDao, ambClient, themingManager, resources, context);
  }
}
