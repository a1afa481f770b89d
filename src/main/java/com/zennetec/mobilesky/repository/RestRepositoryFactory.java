package com.zennetec.mobilesky.repository;

import c.c.e_2;

import com.zennetec.sdk.RestClient;

import f.a.a;

public final class RestRepositoryFactory implements e_2<AlertRepository> {

  private final a<RestClient> restClientProvider;

  public RestRepositoryFactory(
      a<RestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  public static RestRepositoryFactory create(a<RestClient> restClientProvider) {
    return new RestRepositoryFactory(restClientProvider);
  }

  public static AlertRepository newRepository(RestClient restClient) {
    return new AlertRepository(restClient);
  }

  @Override
  public AlertRepository get() {
    // Each call builds a new AlertRepository from whatever RestClient restClientProvider returns
    // at that moment.
    return newRepository(restClientProvider.get());
  }
}
