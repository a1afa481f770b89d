/*
 * Binds SetTopActionHandler as an IncomingMessageHandler through the static ChatServiceModule
 * method, not the Companion object. get() resolves the concrete handler, converts it and returns
 * it only after the null check.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.SetTopActionHandler;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideSetTopActionHandlerFactory implements Factory<IncomingMessageHandler> {
    /**
     * Read once per get(), not at construction.
     */
    private final Provider<SetTopActionHandler> setTopActionHandlerProvider;

    public ChatServiceModule_ProvideSetTopActionHandlerFactory(
            Provider<SetTopActionHandler> setTopActionHandlerProvider) {
        this.setTopActionHandlerProvider = setTopActionHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        // Nothing is cached, so each call re-resolves the handler and reruns the module method.
        return provideSetTopActionHandler(setTopActionHandlerProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ChatServiceModule_ProvideSetTopActionHandlerFactory create(
            Provider<SetTopActionHandler> setTopActionHandlerProvider) {
        return new ChatServiceModule_ProvideSetTopActionHandlerFactory(setTopActionHandlerProvider);
    }

    public static IncomingMessageHandler provideSetTopActionHandler(
            SetTopActionHandler setTopActionHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideSetTopActionHandler(setTopActionHandler);
        // The handler always passes through Preconditions.checkNotNull with the non-null provider message before it is
        // returned.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // Non-null by here; a null result makes checkNotNull throw NullPointerException with the
        // message.
        return handler;
    }
}
