package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.AMBAckHandler;
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;

import f.a.a;

/**
 * Despite the AMBReflectMessage name, this factory builds its handler from an AMBAckHandler and
 * returns it as an IncomingMessageHandler.
 */
public final class ChatServiceModule_ProvideAMBReflectMessageHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<AMBAckHandler> ackHandlerProvider;

    public ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(
            a<AMBAckHandler> ackHandlerProvider) {
        this.ackHandlerProvider = ackHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideAMBReflectMessageHandler(ackHandlerProvider.get());
    }

    public static ChatServiceModule_ProvideAMBReflectMessageHandlerFactory create(
            a<AMBAckHandler> ackHandlerProvider) {
        return new ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(ackHandlerProvider);
    }

    public static IncomingMessageHandler provideAMBReflectMessageHandler(AMBAckHandler ackHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideAMBReflectMessageHandler(ackHandler);
        // The handler passes through j_2.c before it is returned, with the non-null provider
        // message.
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
