package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.UnknownRichControlHandler;

import f.a.a;

/**
 * Exposes UnknownRichControlHandler as an IncomingMessageHandler. It resolves the concrete handler
 * on every get() and keeps no reference of its own.
 */
public final class ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    public ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory(
            a<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
        this.unknownRichControlHandlerProvider = unknownRichControlHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideUnknownRichControlHandler(unknownRichControlHandlerProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory create(
            a<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
        return new ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory(unknownRichControlHandlerProvider);
    }

    public static IncomingMessageHandler provideUnknownRichControlHandler(
            UnknownRichControlHandler unknownRichControlHandler) {
        IncomingMessageHandler handler = ChatServiceModule.Companion.provideUnknownRichControlHandler(unknownRichControlHandler);
        // The handler goes through j_2.c before it is returned. The message names the non-null
        // contract that this provider method must keep.
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
