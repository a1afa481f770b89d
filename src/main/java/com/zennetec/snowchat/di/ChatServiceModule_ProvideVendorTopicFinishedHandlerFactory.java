/*
 * Supplies Dagger with an IncomingMessageHandler for vendor topic-finished events. get() draws a
 * VendorTopicFinishedHandler from the stored provider and passes it to
 * ChatServiceModule.provideVendorTopicFinishedHandler. The static method can also be called
 * directly with a handler already in hand.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.snowchat.network.handlers.VendorTopicFinishedHandler;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideVendorTopicFinishedHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * The provider is dereferenced lazily, inside get(), so building this factory does not build the
   * handler.
   */
  private final Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider;

  public ChatServiceModule_ProvideVendorTopicFinishedHandlerFactory(
      Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider) {
    this.vendorTopicFinishedHandlerProvider = vendorTopicFinishedHandlerProvider;
  }

  public static ChatServiceModule_ProvideVendorTopicFinishedHandlerFactory create(
      Provider<VendorTopicFinishedHandler> vendorTopicFinishedHandlerProvider) {
    return new ChatServiceModule_ProvideVendorTopicFinishedHandlerFactory(vendorTopicFinishedHandlerProvider);
  }

  public static IncomingMessageHandler provideVendorTopicFinishedHandler(
      VendorTopicFinishedHandler vendorTopicFinishedHandler) {
    // The module's result is checked for null here, and a null fails at once with the quoted
    // message.
    return Preconditions.checkNotNull(ChatServiceModule.provideVendorTopicFinishedHandler(vendorTopicFinishedHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IncomingMessageHandler get() {
    return provideVendorTopicFinishedHandler(vendorTopicFinishedHandlerProvider.get());
  }
}
