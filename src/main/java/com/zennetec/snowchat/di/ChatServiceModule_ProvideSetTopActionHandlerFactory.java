package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.SetTopActionHandler;

import f.a.a;

/**
 * Exposes SetTopActionHandler as an IncomingMessageHandler through ChatServiceModule rather than
 * ChatServiceModule.Companion.
 */
public final class ChatServiceModule_ProvideSetTopActionHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<SetTopActionHandler> setTopActionHandlerProvider;

    public ChatServiceModule_ProvideSetTopActionHandlerFactory(
            a<SetTopActionHandler> setTopActionHandlerProvider) {
        this.setTopActionHandlerProvider = setTopActionHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideSetTopActionHandler(setTopActionHandlerProvider.get());
    }

    public static ChatServiceModule_ProvideSetTopActionHandlerFactory create(
            a<SetTopActionHandler> setTopActionHandlerProvider) {
        return new ChatServiceModule_ProvideSetTopActionHandlerFactory(setTopActionHandlerProvider);
    }

    public static IncomingMessageHandler provideSetTopActionHandler(
            SetTopActionHandler setTopActionHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideSetTopActionHandler(setTopActionHandler);
        // The handler always passes through j_2.c with the non-null provider message before it is
        // returned.
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
