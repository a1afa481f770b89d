package com.zennetec.snowchat.di;

import c.c.e_2;
import c.c.j_2;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.VendorTopicFinishedHandler;

import f.a.a;

/**
 * Exposes VendorTopicFinishedHandler as an IncomingMessageHandler via ChatServiceModule.Companion.
 * The concrete handler is resolved on each get() call.
 */
public final class ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory implements e_2<IncomingMessageHandler> {
    private final a<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider;

    public ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory(
            a<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider) {
        this.vendorTopicFinishedHandlerProvider = vendorTopicFinishedHandlerProvider;
    }

    @Override
    public IncomingMessageHandler get() {
        return provideVendorTopicFinishedHandler(vendorTopicFinishedHandlerProvider.get());
    }

    public static ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory create(
            a<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider) {
        return new ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory(vendorTopicFinishedHandlerProvider);
    }

    public static IncomingMessageHandler provideVendorTopicFinishedHandler(
            VendorTopicFinishedHandler vendorTopicFinishedHandler) {
        IncomingMessageHandler handler = ChatServiceModule.Companion.provideVendorTopicFinishedHandler(vendorTopicFinishedHandler);
        // The result always passes through j_2.c before it is returned, with a message saying a
        // non-@Nullable provider method may not yield null.
        j_2.c(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
