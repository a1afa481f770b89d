/*
 * Builds MessageCabrilloPlugin instances from a Provider of the callback, either through a Factory
 * object or directly through newInstance.
 */
package com.zennetec.cabrillo;

import com.zennetec.cabrillo.MessageCabrilloPlugin.MessageCabrilloCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCabrilloPlugin_Factory implements Factory<MessageCabrilloPlugin> {
  private final Provider<MessageCabrilloCallback> callbackProvider;

  public MessageCabrilloPlugin_Factory(Provider<MessageCabrilloCallback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public MessageCabrilloPlugin get() {
    // The provider is asked again on each call, so every get() returns a new plugin.
    return newInstance(callbackProvider.get());
  }

  public static MessageCabrilloPlugin_Factory create(Provider<MessageCabrilloCallback> callbackProvider) {
    return new MessageCabrilloPlugin_Factory(callbackProvider);
  }

  /**
   * Bypasses any provider; the caller supplies the callback itself.
   */
  public static MessageCabrilloPlugin newInstance(MessageCabrilloCallback callback) {
    return new MessageCabrilloPlugin(callback);
  }
}
