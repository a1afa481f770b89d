/*
 * Supplies AlertRepository instances through Dagger's Factory interface. get() resolves the
 * RestClient provider on each call and hands the client to newRepository, which calls the
 * AlertRepository constructor.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.sdk.RestClient;

import javax.inject.Provider;

public final class RestRepositoryFactory implements Factory<AlertRepository> {

  private final Provider<RestClient> restClientProvider;

  public RestRepositoryFactory(
      Provider<RestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  public static RestRepositoryFactory create(Provider<RestClient> restClientProvider) {
    return new RestRepositoryFactory(restClientProvider);
  }

  public static AlertRepository newRepository(RestClient restClient) {
    return new AlertRepository(restClient);
  }

  @Override
  public AlertRepository get() {
    return newRepository(restClientProvider.get());
  }
}
