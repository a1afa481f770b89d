/*
 * Provides StartSessionInformation by resolving a SessionInformationDao on each get() and passing
 * it to the static ChatServiceModule method.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.StartSessionInformation;
import com.zennetec.snowchat.repo.SessionInformationDao;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideSessionStartMessageFactory implements Factory<StartSessionInformation> {
    /**
     * Resolved lazily inside get(), not when the factory is built.
     */
    private final Provider<SessionInformationDao> sessionInfoDaoProvider;

    public ChatServiceModule_ProvideSessionStartMessageFactory(
            Provider<SessionInformationDao> sessionInfoDaoProvider) {
        this.sessionInfoDaoProvider = sessionInfoDaoProvider;
    }

    @Override
    public StartSessionInformation get() {
        // Each call re-enters the module method; this factory stores no result.
        return provideSessionStartMessage(sessionInfoDaoProvider.get());
    }

    public static ChatServiceModule_ProvideSessionStartMessageFactory create(
            Provider<SessionInformationDao> sessionInfoDaoProvider) {
        return new ChatServiceModule_ProvideSessionStartMessageFactory(sessionInfoDaoProvider);
    }

    public static StartSessionInformation provideSessionStartMessage(
            SessionInformationDao sessionInfoDao) {
        // Returned without a null check, so a null from the module reaches the caller as is.
        return ChatServiceModule.provideSessionStartMessage(sessionInfoDao);
    }
}
