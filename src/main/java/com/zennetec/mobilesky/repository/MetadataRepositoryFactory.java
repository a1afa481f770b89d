package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.sdk.SdkRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ParameterReferenceRepository around the unresolved SdkRepository
 * provider.
 */
public final class MetadataRepositoryFactory
    implements Factory<ParameterReferenceRepository> {
  private final Provider<SdkRepository> restClientProvider;

  public MetadataRepositoryFactory(Provider<SdkRepository> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ParameterReferenceRepository get() {
    // The provider itself is passed, not its value, so ParameterReferenceRepository decides when
    // to call get().
    return newInstance(restClientProvider);
  }

  public static MetadataRepositoryFactory create(
      Provider<SdkRepository> restClientProvider) {
    return new MetadataRepositoryFactory(restClientProvider);
  }

  public static ParameterReferenceRepository newInstance(
      Provider<SdkRepository> restClientProvider) {
    return new ParameterReferenceRepository(restClientProvider);
  }
}
