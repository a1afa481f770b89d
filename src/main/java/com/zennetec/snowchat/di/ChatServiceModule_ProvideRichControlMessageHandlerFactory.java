package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.RichControlHandler;

import f.a.a;

/**
 * Exposes RichControlHandler as an IncomingMessageHandler via ChatServiceModule. The concrete
 * handler is resolved on each get().
 */
public final class ChatServiceModule_ProvideRichControlMessageHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<RichControlHandler> richControlHandlerProvider;

    public ChatServiceModule_ProvideRichControlMessageHandlerFactory(
            a<RichControlHandler> richControlHandlerProvider) {
        this.richControlHandlerProvider = richControlHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideRichControlMessageHandler(richControlHandlerProvider.get());
    }

    public static ChatServiceModule_ProvideRichControlMessageHandlerFactory create(
            a<RichControlHandler> richControlHandlerProvider) {
        return new ChatServiceModule_ProvideRichControlMessageHandlerFactory(richControlHandlerProvider);
    }

    public static IncomingMessageHandler provideRichControlMessageHandler(
            RichControlHandler richControlHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideRichControlMessageHandler(richControlHandler);
        // The handler always passes through j_2.c with the non-null provider message before it is
        // returned.
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
