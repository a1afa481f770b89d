/*
 * Dagger factory that builds a TopicRepoImpl from four providers. get() resolves the platform
 * service and SnowChat at once but passes the account id and device id on as Providers.
 * TopicRepoImpl can therefore read those two strings later, each time it needs them, instead of
 * fixing them at construction.
 */
package com.zennetec.snowchat.repo;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.network.PlatformService;

import javax.inject.Provider;

public final class TopicRepoImpl_Factory implements Factory<TopicRepoImpl> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<String> consumerAccountIdProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<SnowChat> snowChatProvider;

  public TopicRepoImpl_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      Provider<SnowChat> snowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public TopicRepoImpl get() {
    // Each call builds a new TopicRepoImpl. The two String providers are handed over unresolved,
    // so a changed account or device id is still seen after construction.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider, deviceIdProvider, snowChatProvider.get());
  }

  public static TopicRepoImpl_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      Provider<SnowChat> snowChatProvider) {
    return new TopicRepoImpl_Factory(platformServiceProvider, consumerAccountIdProvider, deviceIdProvider, snowChatProvider);
  }

  /**
   * Takes the two ids as Providers as well, so callers outside Dagger must wrap those strings too.
   */
  public static TopicRepoImpl newInstance(PlatformService platformService,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      SnowChat snowChat) {
    return new TopicRepoImpl(platformService, consumerAccountIdProvider, deviceIdProvider, snowChat);
  }
}
