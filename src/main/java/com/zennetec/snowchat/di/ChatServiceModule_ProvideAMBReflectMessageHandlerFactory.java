/*
 * Turns an AMBAckHandler into the IncomingMessageHandler binding by calling the static
 * ChatServiceModule method, not the Companion one, and rejecting a null result. get() resolves the
 * ack handler on each call before delegating.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.AMBAckHandler;
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideAMBReflectMessageHandlerFactory implements Factory<IncomingMessageHandler> {
    /**
     * Supplies the only input the module method receives.
     */
    private final Provider<AMBAckHandler> ackHandlerProvider;

    public ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(
            Provider<AMBAckHandler> ackHandlerProvider) {
        this.ackHandlerProvider = ackHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        // The ack handler is fetched fresh per call; no result is cached here.
        return provideAMBReflectMessageHandler(ackHandlerProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ChatServiceModule_ProvideAMBReflectMessageHandlerFactory create(
            Provider<AMBAckHandler> ackHandlerProvider) {
        return new ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(ackHandlerProvider);
    }

    public static IncomingMessageHandler provideAMBReflectMessageHandler(AMBAckHandler ackHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideAMBReflectMessageHandler(ackHandler);
        // The handler passes through Preconditions.checkNotNull before it is returned, with the non-null provider
        // message.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // Returned only when non-null; otherwise checkNotNull has thrown NullPointerException with
        // the message.
        return handler;
    }
}
