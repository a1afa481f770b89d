package com.zennetec.snowchat.di;

import c.c.e_2;

import com.zennetec.snowchat.network.StartSessionInformation;

import f.a.a;

/**
 * Supplies the session id string from the start-session information. Nothing is cached here, so
 * every get() call delegates again.
 */
public final class ChatServiceModule_Companion_ProvideSessionIdFactory implements e_2<String> {
    private final a<StartSessionInformation> startSessionResponseProvider;

    public ChatServiceModule_Companion_ProvideSessionIdFactory(
            a<StartSessionInformation> startSessionResponseProvider) {
        this.startSessionResponseProvider = startSessionResponseProvider;
    }

    @Override
    public String get() {
        return provideSessionId(startSessionResponseProvider);
    }

    public static ChatServiceModule_Companion_ProvideSessionIdFactory create(
            a<StartSessionInformation> startSessionResponseProvider) {
        return new ChatServiceModule_Companion_ProvideSessionIdFactory(startSessionResponseProvider);
    }

    /**
     * Hands over the provider itself without calling get(), so when the start-session information
     * is read is left to ChatServiceModule.Companion.
     */
    public static String provideSessionId(a<StartSessionInformation> startSessionResponseProvider) {
        return ChatServiceModule.Companion.provideSessionId(startSessionResponseProvider);
    }
}
