/*
 * Dagger factory that creates a new NotificationSettingsRepository on each get(), taking a
 * ServiceGraphApi from the injected Provider at that moment. The public newInstance lets callers
 * outside the package reach the package-private constructor.
 */
package com.zennetec.sdk.push;

import com.zennetec.sdk.network.ServiceGraphApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final Provider<ServiceGraphApi> apiProvider;

  public NotificationSettingsRepositoryFactory(Provider<ServiceGraphApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static NotificationSettingsRepositoryFactory create(
      Provider<ServiceGraphApi> apiProvider) {
    return new NotificationSettingsRepositoryFactory(apiProvider);
  }

  public static NotificationSettingsRepository newInstance(ServiceGraphApi apiClient) {
    return new NotificationSettingsRepository(apiClient);
  }
}
