/*
 * Binds VendorTopicFinishedHandler as an IncomingMessageHandler: get() pulls the concrete handler
 * from its provider, passes it to the module's Companion method and checks the result for null
 * before returning it. The static provide method carries the whole conversion, so it can run
 * without a factory instance.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.VendorTopicFinishedHandler;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory implements Factory<IncomingMessageHandler> {
    /**
     * The provider is resolved lazily, once per get(), not when the factory is built.
     */
    private final Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider;

    public ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory(
            Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider) {
        this.vendorTopicFinishedHandlerProvider = vendorTopicFinishedHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideVendorTopicFinishedHandler(vendorTopicFinishedHandlerProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory create(
            Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider) {
        return new ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory(vendorTopicFinishedHandlerProvider);
    }

    public static IncomingMessageHandler provideVendorTopicFinishedHandler(
            VendorTopicFinishedHandler vendorTopicFinishedHandler) {
        IncomingMessageHandler handler = ChatServiceModule.Companion.provideVendorTopicFinishedHandler(vendorTopicFinishedHandler);
        // The result always passes through Preconditions.checkNotNull before it is returned, with a message saying a
        // non-@Nullable provider method may not yield null.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        // If the Companion method had returned null, checkNotNull would already have thrown
        // NullPointerException, so this value is never null.
        return handler;
    }
}
