/*
 * Supplies the EncryptedDatabaseFactory, which the DatabaseModule builders take as input, by
 * calling DatabaseModule.provideDatabaseBuilder with the injected ServiceNowSdk.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseBuilderFactory implements Factory<EncryptedDatabaseFactory> {
  private final Provider<ServiceNowSdk> provider;

  public DatabaseBuilderFactory(Provider<ServiceNowSdk> provider) {
    this.provider = provider;
  }

  public static DatabaseBuilderFactory create(Provider<ServiceNowSdk> provider) {
    return new DatabaseBuilderFactory(provider);
  }

  public static EncryptedDatabaseFactory provideDatabaseBuilder(ServiceNowSdk sdk) {
    // The object comes from sdk.getAppState(); a null from there fails here with
    // NullPointerException rather than later when a database is built.
    return Preconditions.checkNotNull(DatabaseModule.provideDatabaseBuilder(sdk), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EncryptedDatabaseFactory get() {
    return provideDatabaseBuilder(provider.get());
  }
}
