/*
 * Dagger factory for an EnvironmentsDatabase. get() resolves an EncryptedDatabaseFactory and
 * passes it to the static DatabaseModule.provideEnvironmentsDatabase, so the factory stores only
 * the provider and no module instance. Each get() calls the module again.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideEnvironmentsDatabaseFactory implements Factory<EnvironmentsDatabase> {
  private final Provider<EncryptedDatabaseFactory> provider;

  public ProvideEnvironmentsDatabaseFactory(
      Provider<EncryptedDatabaseFactory> provider) {
    this.provider = provider;
  }

  @Override
  public EnvironmentsDatabase get() {
    return proxyProvideEnvironmentsDatabase(provider.get());
  }

  public static ProvideEnvironmentsDatabaseFactory create(
      Provider<EncryptedDatabaseFactory> provider) {
    return new ProvideEnvironmentsDatabaseFactory(provider);
  }

  public static EnvironmentsDatabase proxyProvideEnvironmentsDatabase(
      EncryptedDatabaseFactory factory) {
    // checkNotNull turns a null database from provideEnvironmentsDatabase into a
    // NullPointerException with this message, so callers of get() always receive a non-null value.
    return Preconditions.checkNotNull(DatabaseModule.provideEnvironmentsDatabase(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
