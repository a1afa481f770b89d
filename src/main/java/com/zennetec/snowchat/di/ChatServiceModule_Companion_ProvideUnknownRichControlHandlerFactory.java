/*
 * Adapts UnknownRichControlHandler to IncomingMessageHandler for Dagger through the module's
 * Companion method, throwing if that method returns null. The flow is get(), then the handler
 * provider, then the static provide method, then the non-null check.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.UnknownRichControlHandler;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory implements Factory<IncomingMessageHandler> {
    /**
     * Held rather than resolved at construction, so the handler is obtained only when get() runs.
     */
    private final Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    public ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory(
            Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
        this.unknownRichControlHandlerProvider = unknownRichControlHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideUnknownRichControlHandler(unknownRichControlHandlerProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory create(
            Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
        // A static alternative to the constructor with the same effect.
        return new ChatServiceModule_Companion_ProvideUnknownRichControlHandlerFactory(unknownRichControlHandlerProvider);
    }

    public static IncomingMessageHandler provideUnknownRichControlHandler(
            UnknownRichControlHandler unknownRichControlHandler) {
        IncomingMessageHandler handler = ChatServiceModule.Companion.provideUnknownRichControlHandler(unknownRichControlHandler);
        // The handler goes through Preconditions.checkNotNull before it is returned. The message names the non-null
        // contract that this provider method must keep.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // Only non-null handlers are returned; a null from the Companion method ends in
        // NullPointerException with the given message.
        return handler;
    }
}
