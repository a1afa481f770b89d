/*
 * Dagger factory for the EnvironmentDao binding. On every call, get() resolves the environments
 * database and hands it to AppModule.provideEnvironmentsDao through the static helper, which
 * callers of create() and generated code can also invoke directly.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.database.environtments.EnvironmentDao;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

import javax.inject.Provider;

public final class EnvironmentDaoFactory implements dagger.internal.Factory<EnvironmentDao> {
  private final AppModule module;

  private final Provider<EnvironmentsDatabase> databaseProvider;

  public EnvironmentDaoFactory(AppModule module,
      Provider<EnvironmentsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnvironmentDao get() {
    return provideEnvironmentDao(module, databaseProvider.get());
  }

  public static EnvironmentDaoFactory create(AppModule module,
      Provider<EnvironmentsDatabase> databaseProvider) {
    return new EnvironmentDaoFactory(module, databaseProvider);
  }

  public static EnvironmentDao provideEnvironmentDao(AppModule module,
      EnvironmentsDatabase environmentsDatabase) {
    EnvironmentDao environmentDao = module.provideEnvironmentsDao(environmentsDatabase);
    // A null DAO from the module stops here with NullPointerException carrying this message, so it
    // never reaches injected fields.
    dagger.internal.Preconditions.checkNotNull(environmentDao, "Cannot return null from a non-@Nullable @Provides method");
    return environmentDao;
  }
}
