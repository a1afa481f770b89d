/*
 * Supplies the consumer account id String by handing the StartSessionInformation Provider,
 * unresolved, to the static ChatServiceModule method.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.StartSessionInformation;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideConsumerAccountIdFactory implements Factory<String> {
    private final Provider<StartSessionInformation> startSessionResponseProvider;

    public ChatServiceModule_ProvideConsumerAccountIdFactory(
            Provider<StartSessionInformation> startSessionResponseProvider) {
        this.startSessionResponseProvider = startSessionResponseProvider;
    }

    @Override
    public String get() {
        // The provider itself is passed, so this factory never calls get() on it; resolution and
        // its timing are left to the module method.
        return provideConsumerAccountId(startSessionResponseProvider);
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ChatServiceModule_ProvideConsumerAccountIdFactory create(
            Provider<StartSessionInformation> startSessionResponseProvider) {
        return new ChatServiceModule_ProvideConsumerAccountIdFactory(startSessionResponseProvider);
    }

    public static String provideConsumerAccountId(
            Provider<StartSessionInformation> startSessionResponseProvider) {
        // No null check is made on the returned id.
        return ChatServiceModule.provideConsumerAccountId(startSessionResponseProvider);
    }
}
