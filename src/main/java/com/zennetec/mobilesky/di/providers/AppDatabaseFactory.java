/*
 * Supplies the Room AppDatabase by passing the injected EncryptedDatabaseFactory to
 * DatabaseModule.provideAppDatabase, which builds the app-db file with its migrations registered.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<EncryptedDatabaseFactory> databaseBuilderProvider;

  public AppDatabaseFactory(Provider<EncryptedDatabaseFactory> databaseBuilderProvider) {
    this.databaseBuilderProvider = databaseBuilderProvider;
  }

  public static AppDatabaseFactory create(
      Provider<EncryptedDatabaseFactory> databaseBuilderProvider) {
    return new AppDatabaseFactory(databaseBuilderProvider);
  }

  public static AppDatabase provideAppDatabase(EncryptedDatabaseFactory factory) {
    // Each call builds a fresh database object because nothing is stored here; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(DatabaseModule.provideAppDatabase(factory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(databaseBuilderProvider.get());
  }
}
