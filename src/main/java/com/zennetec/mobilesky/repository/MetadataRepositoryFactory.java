/*
 * Dagger factory for ParameterReferenceRepository that holds a single RestClient provider. create
 * stores the provider, and newInstance builds the repository from it, so no RestClient is
 * requested while the repository is constructed.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.sdk.RestClient;

import javax.inject.Provider;

/**
 * Each get() builds a new ParameterReferenceRepository around the unresolved RestClient
 * provider.
 */
public final class MetadataRepositoryFactory
    implements Factory<ParameterReferenceRepository> {
  private final Provider<RestClient> restClientProvider;

  public MetadataRepositoryFactory(Provider<RestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ParameterReferenceRepository get() {
    // get() is never called on the provider here; any RestClient lookup is left to the repository.
    return newInstance(restClientProvider);
  }

  public static MetadataRepositoryFactory create(
      Provider<RestClient> restClientProvider) {
    return new MetadataRepositoryFactory(restClientProvider);
  }

  public static ParameterReferenceRepository newInstance(
      Provider<RestClient> restClientProvider) {
    return new ParameterReferenceRepository(restClientProvider);
  }
}
