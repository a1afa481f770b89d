/*
 * Binds LiveAgentMessageHandler as an IncomingMessageHandler through the static ChatServiceModule
 * method, resolving the concrete handler on each get() and refusing a null result.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.LiveAgentMessageHandler;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideLiveAgentMessageHandlerFactory implements Factory<IncomingMessageHandler> {
    /**
     * Read lazily, once per get(), so the handler is not obtained when the factory is built.
     */
    private final Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    public ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(
            Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
        this.liveAgentMessageHandlerProvider = liveAgentMessageHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideLiveAgentMessageHandler(liveAgentMessageHandlerProvider.get());
    }

    public static ChatServiceModule_ProvideLiveAgentMessageHandlerFactory create(
            Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
        return new ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(liveAgentMessageHandlerProvider);
    }

    public static IncomingMessageHandler provideLiveAgentMessageHandler(
            LiveAgentMessageHandler liveAgentMessageHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideLiveAgentMessageHandler(liveAgentMessageHandler);
        // Throws NullPointerException with this message if the module method returned null, so the
        // binding fails at provision time rather than handing null to consumers.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // Only reached with a non-null handler.
        return handler;
    }
}
