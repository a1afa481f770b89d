package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.LiveAgentMessageHandler;

import f.a.a;

public final class ChatServiceModule_ProvideLiveAgentMessageHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    public ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(
            a<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
        this.liveAgentMessageHandlerProvider = liveAgentMessageHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideLiveAgentMessageHandler(liveAgentMessageHandlerProvider.get());
    }

    public static ChatServiceModule_ProvideLiveAgentMessageHandlerFactory create(
            a<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
        return new ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(liveAgentMessageHandlerProvider);
    }

    public static IncomingMessageHandler provideLiveAgentMessageHandler(
            LiveAgentMessageHandler liveAgentMessageHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideLiveAgentMessageHandler(liveAgentMessageHandler);
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
