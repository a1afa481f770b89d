/*
 * Supplies a ScriptDao by handing a ScriptDatabase from the injected provider to
 * AppModule.provideScriptDao. Getting the DAO therefore needs the database first, which
 * ScriptDatabaseFactory can supply.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.scripts.ScriptDao;
import com.zennetec.sdk.scripts.ScriptDatabase;

import javax.inject.Provider;

public final class ScriptDaoFactory implements dagger.internal.Factory<ScriptDao> {
    private final AppModule module;
  private final Provider<ScriptDatabase> databaseProvider;

  public ScriptDaoFactory(AppModule module, Provider<ScriptDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ScriptDaoFactory create(AppModule module,
      Provider<ScriptDatabase> databaseProvider) {
    return new ScriptDaoFactory(module, databaseProvider);
  }

  public static ScriptDao provideScriptDao(AppModule instance, ScriptDatabase database) {
    // A null DAO throws NullPointerException with this message, so injection sites never receive
    // null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideScriptDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScriptDao get() {
    return provideScriptDao(module, databaseProvider.get());
  }
}
