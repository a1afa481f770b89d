package com.zennetec.snowchat.di;

import c.c.e_2;

import com.zennetec.snowchat.network.StartSessionInformation;
import com.zennetec.snowchat.repo.SessionInformationDao;

import f.a.a;

/**
 * Supplies StartSessionInformation through ChatServiceModule. The Companion variant of this
 * factory delegates to ChatServiceModule.Companion instead.
 */
public final class ChatServiceModule_ProvideSessionStartMessageFactory implements e_2<StartSessionInformation> {
    private final a<SessionInformationDao> sessionInfoDaoProvider;

    public ChatServiceModule_ProvideSessionStartMessageFactory(
            a<SessionInformationDao> sessionInfoDaoProvider) {
        this.sessionInfoDaoProvider = sessionInfoDaoProvider;
    }

    @Override
    public StartSessionInformation get() {
        // The DAO is resolved anew on every get(). This factory holds no state beyond the
        // provider.
        return provideSessionStartMessage(sessionInfoDaoProvider.get());
    }

    public static ChatServiceModule_ProvideSessionStartMessageFactory create(
            a<SessionInformationDao> sessionInfoDaoProvider) {
        return new ChatServiceModule_ProvideSessionStartMessageFactory(sessionInfoDaoProvider);
    }

    public static StartSessionInformation provideSessionStartMessage(
            SessionInformationDao sessionInfoDao) {
        return ChatServiceModule.provideSessionStartMessage(sessionInfoDao);
    }
}
