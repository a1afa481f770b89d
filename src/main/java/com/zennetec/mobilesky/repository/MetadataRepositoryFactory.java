package com.zennetec.mobilesky.repository;

import c.c.e_2;

import com.zennetec.sdk.SdkRepository;

import f.a.a;

/**
 * Each get() builds a new ParameterReferenceRepository around the unresolved SdkRepository
 * provider.
 */
public final class MetadataRepositoryFactory
    implements e_2<ParameterReferenceRepository> {
  private final a<SdkRepository> restClientProvider;

  public MetadataRepositoryFactory(a<SdkRepository> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ParameterReferenceRepository get() {
    // The provider itself is passed, not its value, so ParameterReferenceRepository decides when
    // to call get().
    return newInstance(restClientProvider);
  }

  public static MetadataRepositoryFactory create(
      a<SdkRepository> restClientProvider) {
    return new MetadataRepositoryFactory(restClientProvider);
  }

  public static ParameterReferenceRepository newInstance(
      a<SdkRepository> restClientProvider) {
    return new ParameterReferenceRepository(restClientProvider);
  }
}
