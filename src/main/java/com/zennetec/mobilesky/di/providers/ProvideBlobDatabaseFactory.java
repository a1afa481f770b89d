/*
 * Dagger factory for a BlobDatabase. get() pulls an EncryptedDatabaseFactory from the provider and
 * passes it to the static DatabaseModule.provideBundlesDatabase, so the factory holds the provider
 * but no module instance. Each get() repeats the call.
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
public final class ProvideBlobDatabaseFactory implements Factory<BlobDatabase> {
  private final Provider<EncryptedDatabaseFactory> provider;

  public ProvideBlobDatabaseFactory(Provider<EncryptedDatabaseFactory> provider) {
    this.provider = provider;
  }

  @Override
  public BlobDatabase get() {
    return proxyProvideBlobDatabase(provider.get());
  }

  public static ProvideBlobDatabaseFactory create(
      Provider<EncryptedDatabaseFactory> provider) {
    return new ProvideBlobDatabaseFactory(provider);
  }

  public static BlobDatabase proxyProvideBlobDatabase(EncryptedDatabaseFactory factory) {
    // checkNotNull throws NullPointerException with this message if provideBundlesDatabase returns
    // null. ProvideFallbackBlobDatabaseFactory takes the same input but calls
    // provideParcelsDatabase.
    return Preconditions.checkNotNull(DatabaseModule.provideBundlesDatabase(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
