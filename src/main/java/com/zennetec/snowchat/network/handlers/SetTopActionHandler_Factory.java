package com.zennetec.snowchat.network.handlers;

import c.c.e_2;

import com.zennetec.snowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import f.a.a;

public final class SetTopActionHandler_Factory implements e_2<SetTopActionHandler> {
    private final a<SessionContextDao> sessionContextDaoProvider;

    private final a<Moshi> moshiProvider;

    public SetTopActionHandler_Factory(
            a<SessionContextDao> sessionContextDaoProvider,
            a<Moshi> moshiProvider) {
        this.sessionContextDaoProvider = sessionContextDaoProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Both the DAO and the Moshi instance are obtained on every call, so whether handlers share
     * them depends on what the providers return.
     */
    @Override
    public SetTopActionHandler get() {
        return newInstance(sessionContextDaoProvider.get(), moshiProvider.get());
    }

    public static SetTopActionHandler_Factory create(
            a<SessionContextDao> sessionContextDaoProvider,
            a<Moshi> moshiProvider) {
        return new SetTopActionHandler_Factory(sessionContextDaoProvider, moshiProvider);
    }

    /**
     * Builds directly from the supplied values, and no provider is consulted.
     */
    public static SetTopActionHandler newInstance(SessionContextDao sessionContextDao, Moshi moshi) {
        return new SetTopActionHandler(sessionContextDao, moshi);
    }
}
