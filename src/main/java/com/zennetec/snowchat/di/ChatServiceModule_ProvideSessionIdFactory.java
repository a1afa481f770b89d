package com.zennetec.snowchat.di;

import c.c.e_2;

import com.zennetec.snowchat.network.StartSessionInformation;

import f.a.a;

/**
 * Supplies the session id through ChatServiceModule.provideSessionId. The Companion factory of the
 * same name calls ChatServiceModule.Companion instead.
 */
public final class ChatServiceModule_ProvideSessionIdFactory implements e_2<String> {
    private final a<StartSessionInformation> startSessionResponseProvider;

    public ChatServiceModule_ProvideSessionIdFactory(
            a<StartSessionInformation> startSessionResponseProvider) {
        this.startSessionResponseProvider = startSessionResponseProvider;
    }

    @Override
    public String get() {
        return provideSessionId(startSessionResponseProvider);
    }

    public static ChatServiceModule_ProvideSessionIdFactory create(
            a<StartSessionInformation> startSessionResponseProvider) {
        return new ChatServiceModule_ProvideSessionIdFactory(startSessionResponseProvider);
    }

    public static String provideSessionId(
            a<StartSessionInformation> startSessionResponseProvider) {
        return ChatServiceModule.provideSessionId(startSessionResponseProvider);
    }
}
