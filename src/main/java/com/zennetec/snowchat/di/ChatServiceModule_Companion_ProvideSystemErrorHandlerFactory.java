/*
 * Provides the SystemErrorHandler under the IncomingMessageHandler type by delegating to the
 * module's Companion object and refusing a null result. get() resolves the concrete handler each
 * time and feeds it through the static provideSystemErrorHandler, which callers may also use
 * directly.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.SystemErrorHandler;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory implements Factory<IncomingMessageHandler> {
    private final Provider<SystemErrorHandler> systemErrorHandlerProvider;

    public ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory(
            Provider<SystemErrorHandler> systemErrorHandlerProvider) {
        this.systemErrorHandlerProvider = systemErrorHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        // Nothing is cached; each call resolves the provider and invokes the Companion method
        // afresh.
        return provideSystemErrorHandler(systemErrorHandlerProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory create(
            Provider<SystemErrorHandler> systemErrorHandlerProvider) {
        return new ChatServiceModule_Companion_ProvideSystemErrorHandlerFactory(systemErrorHandlerProvider);
    }

    public static IncomingMessageHandler provideSystemErrorHandler(SystemErrorHandler systemErrorHandler) {
        IncomingMessageHandler handler = ChatServiceModule.Companion.provideSystemErrorHandler(systemErrorHandler);
        // Every return path first hands the handler to Preconditions.checkNotNull, along with a message stating that a
        // null result is not allowed here.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // A null handler never gets here: checkNotNull throws NullPointerException carrying the
        // message, so consumers see a failure at provision time.
        return handler;
    }
}
