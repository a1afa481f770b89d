package com.zennetec.snowchat.network;

import android.content.Context;
import android.content.res.Resources;

import c.c.e_2;

import com.zennetec.snowchat.amb.AMBClient;
import com.zennetec.snowchat.repo.SessionInformationDao;

import f.a.a;

public final class ContactSupportManager_Factory implements e_2<ContactSupportManager> {
  private final a<SessionInformationDao> sessionInformationDaoProvider;

  private final a<AMBClient> ambClientProvider;

  private final a<ThemingManager> themingManagerProvider;

  private final a<Resources> resourcesProvider;

  private final a<Context> contextProvider;

  public ContactSupportManager_Factory(
      a<SessionInformationDao> sessionInformationDaoProvider,
      a<AMBClient> ambClientProvider,
      a<ThemingManager> themingManagerProvider,
      a<Resources> resourcesProvider, a<Context> contextProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.ambClientProvider = ambClientProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactSupportManager get() {
    // All five dependencies are resolved on each call in argument order, so every get() builds a
    // ContactSupportManager from fresh provider results.
    return newInstance(sessionInformationDaoProvider.get(), ambClientProvider.get(), themingManagerProvider.get(), resourcesProvider.get(), contextProvider.get());
  }

  public static ContactSupportManager_Factory create(
      a<SessionInformationDao> sessionInformationDaoProvider,
      a<AMBClient> ambClientProvider,
      a<ThemingManager> themingManagerProvider,
      a<Resources> resourcesProvider, a<Context> contextProvider) {
    return new ContactSupportManager_Factory(sessionInformationDaoProvider, ambClientProvider, themingManagerProvider, resourcesProvider, contextProvider);
  }

  /**
   * Resources and Context come from separate providers, so nothing here ties the Resources to that
   * Context.
   */
  public static ContactSupportManager newInstance(SessionInformationDao sessionInformationDao,
      AMBClient ambClient, ThemingManager themingManager, Resources resources, Context context) {
    return new ContactSupportManager(sessionInformationDao, ambClient, themingManager, resources, context);
  }
}
