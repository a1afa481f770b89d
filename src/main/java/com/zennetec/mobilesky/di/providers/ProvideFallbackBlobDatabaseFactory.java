/*
 * Dagger factory for a second BlobDatabase binding, built by the static
 * DatabaseModule.provideParcelsDatabase from an EncryptedDatabaseFactory. get() resolves the
 * provider, then calls the module; no module instance is kept.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.utils.BlobDatabase;

import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideFallbackBlobDatabaseFactory implements Factory<BlobDatabase> {
  private final Provider<EncryptedDatabaseFactory> provider;

  public ProvideFallbackBlobDatabaseFactory(Provider<EncryptedDatabaseFactory> provider) {
    this.provider = provider;
  }

  @Override
  public BlobDatabase get() {
    return proxyProvideFallbackBlobDatabase(provider.get());
  }

  public static ProvideFallbackBlobDatabaseFactory create(
      Provider<EncryptedDatabaseFactory> provider) {
    return new ProvideFallbackBlobDatabaseFactory(provider);
  }

  public static BlobDatabase proxyProvideFallbackBlobDatabase(EncryptedDatabaseFactory factory) {
    // Same input and result types as ProvideBlobDatabaseFactory, which calls
    // provideBundlesDatabase instead. A null result throws NullPointerException here.
    return Preconditions.checkNotNull(DatabaseModule.provideParcelsDatabase(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
