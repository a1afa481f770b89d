package com.zennetec.snowchat.di;

import c.c.e_2;

import com.zennetec.snowchat.network.StartSessionInformation;
import com.zennetec.snowchat.repo.SessionInformationDao;

import f.a.a;

/**
 * Supplies StartSessionInformation read through a SessionInformationDao. Nothing is cached, so
 * each get() resolves the DAO provider and delegates afresh.
 */
public final class ChatServiceModule_Companion_ProvideSessionStartMessageFactory implements e_2<StartSessionInformation> {
    private final a<SessionInformationDao> sessionInfoDaoProvider;

    public ChatServiceModule_Companion_ProvideSessionStartMessageFactory(
            a<SessionInformationDao> sessionInfoDaoProvider) {
        this.sessionInfoDaoProvider = sessionInfoDaoProvider;
    }

    @Override
    public StartSessionInformation get() {
        // The DAO is resolved here before delegating. The session id factories do not resolve
        // their provider in this way.
        return provideSessionStartMessage(sessionInfoDaoProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideSessionStartMessageFactory create(
            a<SessionInformationDao> sessionInfoDaoProvider) {
        return new ChatServiceModule_Companion_ProvideSessionStartMessageFactory(sessionInfoDaoProvider);
    }

    public static StartSessionInformation provideSessionStartMessage(SessionInformationDao sessionInfoDao) {
        return ChatServiceModule.Companion.provideSessionStartMessage(sessionInfoDao);
    }
}
