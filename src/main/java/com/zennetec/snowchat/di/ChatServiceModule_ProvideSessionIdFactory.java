/*
 * Supplies the session id String through the static ChatServiceModule method rather than its
 * Companion, passing the StartSessionInformation Provider unresolved.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.StartSessionInformation;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideSessionIdFactory implements Factory<String> {
    private final Provider<StartSessionInformation> startSessionResponseProvider;

    public ChatServiceModule_ProvideSessionIdFactory(
            Provider<StartSessionInformation> startSessionResponseProvider) {
        this.startSessionResponseProvider = startSessionResponseProvider;
    }

    @Override
    public String get() {
        // get() is never called on the provider here, so the module method controls whether and
        // when session information is resolved.
        return provideSessionId(startSessionResponseProvider);
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ChatServiceModule_ProvideSessionIdFactory create(
            Provider<StartSessionInformation> startSessionResponseProvider) {
        return new ChatServiceModule_ProvideSessionIdFactory(startSessionResponseProvider);
    }

    public static String provideSessionId(
            Provider<StartSessionInformation> startSessionResponseProvider) {
        // The returned id is not null-checked.
        return ChatServiceModule.provideSessionId(startSessionResponseProvider);
    }
}
