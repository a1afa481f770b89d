/*
 * Dagger factory for PlatformRepo. Each get() resolves the platform service, the device id and the
 * SnowChat object, then builds a new PlatformRepo. The client type is passed as its Provider, so
 * PlatformRepo reads it at use time, while the device id is fixed at construction.
 */
package com.zennetec.snowchat.repo;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.network.PlatformService;

import javax.inject.Provider;

public final class PlatformRepo_Factory implements Factory<PlatformRepo> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<String> clientTypeProvider;

  private final Provider<SnowChat> snowChatProvider;

  public PlatformRepo_Factory(
      Provider<PlatformService> platformServiceProvider,
      Provider<String> deviceIdProvider,
      Provider<String> clientTypeProvider,
      Provider<SnowChat> snowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.clientTypeProvider = clientTypeProvider;
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public PlatformRepo get() {
    // Argument order matches newInstance and the PlatformRepo constructor. Only clientTypeProvider
    // stays unresolved.
    return newInstance(platformServiceProvider.get(), deviceIdProvider.get(), clientTypeProvider, snowChatProvider.get());
  }

  public static PlatformRepo_Factory create(
      Provider<PlatformService> platformServiceProvider,
      Provider<String> deviceIdProvider,
      Provider<String> clientTypeProvider,
      Provider<SnowChat> snowChatProvider) {
    return new PlatformRepo_Factory(platformServiceProvider, deviceIdProvider, clientTypeProvider, snowChatProvider);
  }

  /**
   * Builds a PlatformRepo directly from values the caller has already resolved, without a factory
   * object.
   */
  public static PlatformRepo newInstance(PlatformService platformService, String deviceId,
      Provider<String> clientTypeProvider, SnowChat snowChat) {
    return new PlatformRepo(platformService, deviceId, clientTypeProvider, snowChat);
  }
}
