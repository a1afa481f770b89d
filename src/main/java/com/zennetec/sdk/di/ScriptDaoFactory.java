package com.zennetec.sdk.di;

import com.zennetec.sdk.scripts.ScriptDao;
import com.zennetec.sdk.scripts.ScriptDatabase;

import f.a.a;

/**
 * Builds the script DAO from a ScriptDatabase, which ScriptDatabaseFactory supplies. It mirrors
 * OfflineWriteBackDaoFactory for the script store.
 */
public final class ScriptDaoFactory implements c.c.e_2<ScriptDao> {
    private final AppModule module;
  private final a<ScriptDatabase> databaseProvider;

  public ScriptDaoFactory(AppModule module, a<ScriptDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ScriptDaoFactory create(AppModule module,
      a<ScriptDatabase> databaseProvider) {
    return new ScriptDaoFactory(module, databaseProvider);
  }

  public static ScriptDao provideScriptDao(AppModule instance, ScriptDatabase database) {
    return c.c.j_2.c(instance.provideScriptDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScriptDao get() {
    // The database is fetched on each get(), before the module call.
    return provideScriptDao(module, databaseProvider.get());
  }
}
