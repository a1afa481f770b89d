/*
 * Supplies StartSessionInformation by fetching a SessionInformationDao from its provider and
 * passing it to ChatServiceModule.Companion.provideSessionStartMessage.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;

import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.repo.SessionInformationDao;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideSessionStartMessageFactory implements Factory<StartSessionInformation> {
  private final Provider<SessionInformationDao> sessionInfoDaoProvider;

  public ChatServiceModule_Companion_ProvideSessionStartMessageFactory(
      Provider<SessionInformationDao> sessionInfoDaoProvider) {
    this.sessionInfoDaoProvider = sessionInfoDaoProvider;
  }

  @Override
  public StartSessionInformation get() {
    // A fresh DAO lookup and module call happen on each get(), and the value is not cached in this
    // class.
    return provideSessionStartMessage(sessionInfoDaoProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideSessionStartMessageFactory create(
      Provider<SessionInformationDao> sessionInfoDaoProvider) {
    return new ChatServiceModule_Companion_ProvideSessionStartMessageFactory(sessionInfoDaoProvider);
  }

  public static StartSessionInformation provideSessionStartMessage(
      SessionInformationDao sessionInfoDao) {
    // This call is not wrapped in Preconditions.checkNotNull, so the module's return value, null
    // included, goes straight back to the caller.
    return ChatServiceModule.Companion.provideSessionStartMessage(sessionInfoDao);
  }
}
