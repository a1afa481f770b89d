package com.zennetec.snowchat.di;

import c.c.e_2;

import com.zennetec.snowchat.network.StartSessionInformation;

import f.a.a;

/**
 * Supplies the consumer account id string from the same StartSessionInformation type that the
 * session id factories read.
 */
public final class ChatServiceModule_ProvideConsumerAccountIdFactory implements e_2<String> {
    private final a<StartSessionInformation> startSessionResponseProvider;

    public ChatServiceModule_ProvideConsumerAccountIdFactory(
            a<StartSessionInformation> startSessionResponseProvider) {
        this.startSessionResponseProvider = startSessionResponseProvider;
    }

    @Override
    public String get() {
        return provideConsumerAccountId(startSessionResponseProvider);
    }

    public static ChatServiceModule_ProvideConsumerAccountIdFactory create(
            a<StartSessionInformation> startSessionResponseProvider) {
        return new ChatServiceModule_ProvideConsumerAccountIdFactory(startSessionResponseProvider);
    }

    public static String provideConsumerAccountId(
            a<StartSessionInformation> startSessionResponseProvider) {
        return ChatServiceModule.provideConsumerAccountId(startSessionResponseProvider);
    }
}
