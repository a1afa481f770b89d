package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.SetTopActionHandler;

import f.a.a;

/**
 * Exposes SetTopActionHandler as an IncomingMessageHandler through ChatServiceModule.Companion.
 * ChatServiceModule_ProvideSetTopActionHandlerFactory calls ChatServiceModule instead, so a change
 * to one provider method does not reach the other.
 */
public final class ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<SetTopActionHandler> setTopActionHandlerProvider;

    public ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory(
            a<SetTopActionHandler> setTopActionHandlerProvider) {
        this.setTopActionHandlerProvider = setTopActionHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideSetTopActionHandler(setTopActionHandlerProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory create(
            a<SetTopActionHandler> setTopActionHandlerProvider) {
        return new ChatServiceModule_Companion_ProvideSetTopActionHandlerFactory(setTopActionHandlerProvider);
    }

    public static IncomingMessageHandler provideSetTopActionHandler(
            SetTopActionHandler setTopActionHandler) {
        IncomingMessageHandler handler = ChatServiceModule.Companion.provideSetTopActionHandler(setTopActionHandler);
        // The handler always passes through j_2.c before it is returned, with a message stating
        // that this provider method may not yield null.
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
