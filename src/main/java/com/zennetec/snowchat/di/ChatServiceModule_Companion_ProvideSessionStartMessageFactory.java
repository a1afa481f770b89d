/*
 * Builds the StartSessionInformation binding: each get() resolves a SessionInformationDao and
 * passes it to the module's Companion method, returning whatever that method yields.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.StartSessionInformation;
import com.zennetec.snowchat.repo.SessionInformationDao;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideSessionStartMessageFactory implements Factory<StartSessionInformation> {
    private final Provider<SessionInformationDao> sessionInfoDaoProvider;

    public ChatServiceModule_Companion_ProvideSessionStartMessageFactory(
            Provider<SessionInformationDao> sessionInfoDaoProvider) {
        this.sessionInfoDaoProvider = sessionInfoDaoProvider;
    }

    @Override
    public StartSessionInformation get() {
        // The DAO is fetched on every get(); this factory keeps no cached result, so repeated
        // calls reach the Companion method again.
        return provideSessionStartMessage(sessionInfoDaoProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideSessionStartMessageFactory create(
            Provider<SessionInformationDao> sessionInfoDaoProvider) {
        return new ChatServiceModule_Companion_ProvideSessionStartMessageFactory(sessionInfoDaoProvider);
    }

    /**
     * No null check is applied, unlike the handler factories, so a null result goes straight to
     * the caller.
     */
    public static StartSessionInformation provideSessionStartMessage(SessionInformationDao sessionInfoDao) {
        return ChatServiceModule.Companion.provideSessionStartMessage(sessionInfoDao);
    }
}
