/*
 * Supplies the ScriptDatabase that AppModule.provideScriptDatabase builds from an
 * EncryptedDatabaseFactory drawn from the injected provider. It has the same shape as
 * OfflineWriteBackDatabaseFactory, and both databases come from the same kind of holder.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import javax.inject.Provider;

public final class ScriptDatabaseFactory implements dagger.internal.Factory<ScriptDatabase> {
    private final AppModule module;
  private final Provider<EncryptedDatabaseFactory> databaseHolderProvider;

  public ScriptDatabaseFactory(AppModule module,
      Provider<EncryptedDatabaseFactory> databaseHolderProvider) {
    this.module = module;
    this.databaseHolderProvider = databaseHolderProvider;
  }

  public static ScriptDatabaseFactory create(AppModule module,
      Provider<EncryptedDatabaseFactory> databaseHolderProvider) {
    return new ScriptDatabaseFactory(module, databaseHolderProvider);
  }

  public static ScriptDatabase provideScriptDatabase(AppModule instance,
      EncryptedDatabaseFactory databaseHolder) {
    // The static form can be called with a holder already in hand, and either way a null database
    // ends in NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(instance.provideScriptDatabase(databaseHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScriptDatabase get() {
    return provideScriptDatabase(module, databaseHolderProvider.get());
  }
}
