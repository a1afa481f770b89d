/*
 * Exposes a SetTopActionHandler as an IncomingMessageHandler: get() resolves the concrete handler,
 * the module's Companion method converts it, and a null result is rejected. The static methods let
 * callers build the factory or run the provision without an instance.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.SetTopActionHandler;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory implements Factory<IncomingMessageHandler> {
    private final Provider<SetTopActionHandler> setTopActionHandlerProvider;

    public ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory(
            Provider<SetTopActionHandler> setTopActionHandlerProvider) {
        this.setTopActionHandlerProvider = setTopActionHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        // The concrete handler is resolved from its provider before the Companion method runs, on
        // every call.
        return provideSetTopActionHandler(setTopActionHandlerProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory create(
            Provider<SetTopActionHandler> setTopActionHandlerProvider) {
        return new ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory(setTopActionHandlerProvider);
    }

    public static IncomingMessageHandler provideSetTopActionHandler(
            SetTopActionHandler setTopActionHandler) {
        IncomingMessageHandler handler = ChatServiceModule.Companion.provideSetTopActionHandler(setTopActionHandler);
        // The handler always passes through Preconditions.checkNotNull before it is returned, with a message stating
        // that this provider method may not yield null.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // Reaching this return means the handler was non-null; a null one would have made
        // checkNotNull throw NullPointerException instead.
        return handler;
    }
}
