/*
 * Supplies ChatSubHeaderHandler as an IncomingMessageHandler via the static ChatServiceModule
 * method. get() resolves the concrete handler from its provider, hands it to the module method and
 * returns the result only once it has passed the null check.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.ChatSubHeaderHandler;
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideChatSubHeaderHandlerFactory implements Factory<IncomingMessageHandler> {
    /**
     * Not resolved at construction; read on every get() call.
     */
    private final Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider;

    public ChatServiceModule_ProvideChatSubHeaderHandlerFactory(
            Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider) {
        this.chatSubHeaderHandlerProvider = chatSubHeaderHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideChatSubHeaderHandler(chatSubHeaderHandlerProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same provider.
     */
    public static ChatServiceModule_ProvideChatSubHeaderHandlerFactory create(
            Provider<ChatSubHeaderHandler> chatSubHeaderHandlerProvider) {
        return new ChatServiceModule_ProvideChatSubHeaderHandlerFactory(chatSubHeaderHandlerProvider);
    }

    public static IncomingMessageHandler provideChatSubHeaderHandler(
            ChatSubHeaderHandler chatSubHeaderHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideChatSubHeaderHandler(chatSubHeaderHandler);
        // The handler always passes through Preconditions.checkNotNull with the non-null provider message before it is
        // returned.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // A null from the module method never reaches this line, because checkNotNull throws
        // NullPointerException with the message first.
        return handler;
    }
}
