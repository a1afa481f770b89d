/*
 * Supplies a SocketFactory by giving the SnowChat provider, still unresolved, to the static
 * NetModule.provideSocketFactory.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;

import javax.inject.Provider;

import javax.net.SocketFactory;

public final class NetModule_ProvideSocketFactoryFactory implements Factory<SocketFactory> {
  private final Provider<SnowChat> snowChatProvider;

  public NetModule_ProvideSocketFactoryFactory(Provider<SnowChat> snowChatProvider) {
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public SocketFactory get() {
    // SnowChat is never obtained here; the provider is handed on so NetModule decides when to call
    // it, and the returned factory is not null-checked.
    return provideSocketFactory(snowChatProvider);
  }

  public static NetModule_ProvideSocketFactoryFactory create(
      Provider<SnowChat> snowChatProvider) {
    return new NetModule_ProvideSocketFactoryFactory(snowChatProvider);
  }

  public static SocketFactory provideSocketFactory(Provider<SnowChat> snowChatProvider) {
    return NetModule.provideSocketFactory(snowChatProvider);
  }
}
