/*
 * Exposes a VendorTopicFinishedHandler as an IncomingMessageHandler. It resolves the concrete
 * handler from the injected provider, passes it through
 * ChatServiceModule.Companion.provideVendorTopicFinishedHandler, and checks the module's result
 * with Preconditions.checkNotNull.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.VendorTopicFinishedHandler;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider;

  public ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory(
      Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider) {
    this.vendorTopicFinishedHandlerProvider = vendorTopicFinishedHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // There is no caching here, so every call repeats the provider lookup and the module call.
    // Whether the same handler comes back each time is decided by the provider.
    return provideVendorTopicFinishedHandler(vendorTopicFinishedHandlerProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory create(
      Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider) {
    return new ChatServiceModule_Companion_ProvideVendorTopicFinishedHandlerFactory(vendorTopicFinishedHandlerProvider);
  }

  /**
   * This static form takes a handler that is already resolved, so it can be used without a
   * provider while applying the same module call and null check as get().
   */
  public static IncomingMessageHandler provideVendorTopicFinishedHandler(
      VendorTopicFinishedHandler vendorTopicFinishedHandler) {
    return Preconditions.checkNotNull(
        ChatServiceModule.Companion.provideVendorTopicFinishedHandler(vendorTopicFinishedHandler));
  }
}
