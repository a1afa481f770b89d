/*
 * Exposes a SocketFactory to the graph by handing the SnowChat provider, unresolved, to the
 * NetModule companion method.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;

import javax.inject.Provider;

import javax.net.SocketFactory;

public final class NetModule_Companion_ProvideSocketFactoryFactory implements Factory<SocketFactory> {
  private final Provider<SnowChat> snowChatProvider;

  public NetModule_Companion_ProvideSocketFactoryFactory(Provider<SnowChat> snowChatProvider) {
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public SocketFactory get() {
    // SnowChat is never obtained here, so it is fetched only if the companion method calls the
    // provider; the returned factory is passed on without a null check.
    return provideSocketFactory(snowChatProvider);
  }

  public static NetModule_Companion_ProvideSocketFactoryFactory create(
      Provider<SnowChat> snowChatProvider) {
    return new NetModule_Companion_ProvideSocketFactoryFactory(snowChatProvider);
  }

  public static SocketFactory provideSocketFactory(Provider<SnowChat> snowChatProvider) {
    return NetModule.Companion.provideSocketFactory(snowChatProvider);
  }
}
