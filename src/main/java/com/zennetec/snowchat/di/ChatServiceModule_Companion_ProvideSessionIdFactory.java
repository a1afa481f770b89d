/*
 * Supplies the session id String to Dagger by delegating to the module's Companion object, handing
 * it the StartSessionInformation Provider itself rather than a resolved value.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.StartSessionInformation;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideSessionIdFactory implements Factory<String> {
    private final Provider<StartSessionInformation> startSessionResponseProvider;

    public ChatServiceModule_Companion_ProvideSessionIdFactory(
            Provider<StartSessionInformation> startSessionResponseProvider) {
        this.startSessionResponseProvider = startSessionResponseProvider;
    }

    @Override
    public String get() {
        // No get() is called on the provider here, so resolving StartSessionInformation, and how
        // often, is left to the Companion method.
        return provideSessionId(startSessionResponseProvider);
    }

    /**
     * Static equivalent of the constructor, taking the same provider.
     */
    public static ChatServiceModule_Companion_ProvideSessionIdFactory create(
            Provider<StartSessionInformation> startSessionResponseProvider) {
        return new ChatServiceModule_Companion_ProvideSessionIdFactory(startSessionResponseProvider);
    }

    public static String provideSessionId(Provider<StartSessionInformation> startSessionResponseProvider) {
        return ChatServiceModule.Companion.provideSessionId(startSessionResponseProvider);
    }
}
