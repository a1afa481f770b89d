/*
 * Exposes RichControlHandler as an IncomingMessageHandler via the static ChatServiceModule method.
 * Each get() resolves the concrete handler, converts it through the module and returns it once the
 * null check passes.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.RichControlHandler;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideRichControlMessageHandlerFactory implements Factory<IncomingMessageHandler> {
    /**
     * Resolved per get(), not at construction.
     */
    private final Provider<RichControlHandler> richControlHandlerProvider;

    public ChatServiceModule_ProvideRichControlMessageHandlerFactory(
            Provider<RichControlHandler> richControlHandlerProvider) {
        this.richControlHandlerProvider = richControlHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        // No caching: every call re-resolves the handler and reruns the module method.
        return provideRichControlMessageHandler(richControlHandlerProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ChatServiceModule_ProvideRichControlMessageHandlerFactory create(
            Provider<RichControlHandler> richControlHandlerProvider) {
        return new ChatServiceModule_ProvideRichControlMessageHandlerFactory(richControlHandlerProvider);
    }

    public static IncomingMessageHandler provideRichControlMessageHandler(
            RichControlHandler richControlHandler) {
        IncomingMessageHandler handler = ChatServiceModule.provideRichControlMessageHandler(richControlHandler);
        // The handler always passes through Preconditions.checkNotNull with the non-null provider message before it is
        // returned.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // Only a non-null handler arrives here; otherwise checkNotNull has thrown
        // NullPointerException with the message.
        return handler;
    }
}
