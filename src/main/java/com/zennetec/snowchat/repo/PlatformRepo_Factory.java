package com.zennetec.snowchat.repo;

import c.c.e_2;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.network.PlatformService;

import f.a.a;

/**
 * Each get() builds a new PlatformRepo.
 */
public final class PlatformRepo_Factory implements e_2<PlatformRepo> {
  private final a<PlatformService> platformServiceProvider;

  private final a<String> deviceIdProvider;

  private final a<String> clientTypeProvider;

  private final a<SnowChat> snowChatProvider;

  public PlatformRepo_Factory(
      a<PlatformService> platformServiceProvider,
      a<String> deviceIdProvider,
      a<String> clientTypeProvider,
      a<SnowChat> snowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.clientTypeProvider = clientTypeProvider;
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public PlatformRepo get() {
    // deviceId is fetched once as a String, so the repo keeps a fixed value. clientTypeProvider is
    // passed as a holder, with no get() call here.
    return newInstance(platformServiceProvider.get(), deviceIdProvider.get(), clientTypeProvider, snowChatProvider.get());
  }

  public static PlatformRepo_Factory create(
      a<PlatformService> platformServiceProvider,
      a<String> deviceIdProvider,
      a<String> clientTypeProvider,
      a<SnowChat> snowChatProvider) {
    return new PlatformRepo_Factory(platformServiceProvider, deviceIdProvider, clientTypeProvider, snowChatProvider);
  }

  /**
   * Takes the service, device id and SnowChat as concrete values. Only the client type still
   * arrives as a holder.
   */
  public static PlatformRepo newInstance(PlatformService platformService, String deviceId,
      a<String> clientTypeProvider, SnowChat snowChat) {
    return new PlatformRepo(platformService, deviceId, clientTypeProvider, snowChat);
  }
}
