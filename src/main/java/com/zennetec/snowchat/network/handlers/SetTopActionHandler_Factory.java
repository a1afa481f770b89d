/*
 * Dagger factory for SetTopActionHandler, which takes a SessionContextDao and a Moshi JSON
 * instance. Each get() fetches both from their providers and passes them to newInstance, so every
 * call creates a separate handler.
 */
package com.zennetec.snowchat.network.handlers;

import dagger.internal.Factory;

import com.zennetec.snowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class SetTopActionHandler_Factory implements Factory<SetTopActionHandler> {
    private final Provider<SessionContextDao> sessionContextDaoProvider;

    private final Provider<Moshi> moshiProvider;

    public SetTopActionHandler_Factory(
            Provider<SessionContextDao> sessionContextDaoProvider,
            Provider<Moshi> moshiProvider) {
        this.sessionContextDaoProvider = sessionContextDaoProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public SetTopActionHandler get() {
        // The DAO is passed first and the Moshi instance second, as the constructor expects.
        return newInstance(sessionContextDaoProvider.get(), moshiProvider.get());
    }

    public static SetTopActionHandler_Factory create(
            Provider<SessionContextDao> sessionContextDaoProvider,
            Provider<Moshi> moshiProvider) {
        return new SetTopActionHandler_Factory(sessionContextDaoProvider, moshiProvider);
    }

    /**
     * Direct construction path for callers that already have the DAO and Moshi.
     */
    public static SetTopActionHandler newInstance(SessionContextDao sessionContextDao, Moshi moshi) {
        return new SetTopActionHandler(sessionContextDao, moshi);
    }
}
