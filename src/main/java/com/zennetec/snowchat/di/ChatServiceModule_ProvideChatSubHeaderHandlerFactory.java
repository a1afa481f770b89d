package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.ChatSubHeaderHandler;
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;

import f.a.a;

/**
 * Exposes ChatSubHeaderHandler as an IncomingMessageHandler. A fresh get() on the handler provider
 * is made on every call.
 */
public final class ChatServiceModule_ProvideChatSubHeaderHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<ChatSubHeaderHandler> chatSubHeaderHandlerProvider;

    public ChatServiceModule_ProvideChatSubHeaderHandlerFactory(
            a<ChatSubHeaderHandler> chatSubHeaderHandlerProvider) {
        this.chatSubHeaderHandlerProvider = chatSubHeaderHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideChatSubHeaderHandler(chatSubHeaderHandlerProvider.get());
    }

    public static ChatServiceModule_ProvideChatSubHeaderHandlerFactory create(
            a<ChatSubHeaderHandler> chatSubHeaderHandlerProvider) {
        return new ChatServiceModule_ProvideChatSubHeaderHandlerFactory(chatSubHeaderHandlerProvider);
    }

    public static IncomingMessageHandler provideChatSubHeaderHandler(
            ChatSubHeaderHandler chatSubHeaderHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideChatSubHeaderHandler(chatSubHeaderHandler);
        // The handler always passes through j_2.c with the non-null provider message before it is
        // returned.
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
