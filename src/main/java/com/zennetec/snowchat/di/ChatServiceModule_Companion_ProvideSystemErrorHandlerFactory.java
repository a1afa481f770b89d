package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.SystemErrorHandler;

import f.a.a;

/**
 * Exposes SystemErrorHandler under the wider IncomingMessageHandler type, so code asking for an
 * IncomingMessageHandler can be given it.
 */
public final class ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<SystemErrorHandler> systemErrorHandlerProvider;

    public ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory(
            a<SystemErrorHandler> systemErrorHandlerProvider) {
        this.systemErrorHandlerProvider = systemErrorHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideSystemErrorHandler(systemErrorHandlerProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory create(
            a<SystemErrorHandler> systemErrorHandlerProvider) {
        return new ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory(systemErrorHandlerProvider);
    }

    public static IncomingMessageHandler provideSystemErrorHandler(SystemErrorHandler systemErrorHandler) {
        IncomingMessageHandler handler = ChatServiceModule.Companion.provideSystemErrorHandler(systemErrorHandler);
        // Every return path first hands the handler to j_2.c, along with a message stating that a
        // null result is not allowed here.
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
