/*
 * Dagger factory that builds an EntityPlaceholderReplacer from four providers: the offline
 * database, a Gson, an OfflineEntityProcessor and an OfflineEntityRepository. create only stores
 * the providers. Each get asks every provider for a value once and passes the four values to
 * newInstance, so each call builds a new replacer.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.db.OfflineDatabase;

import javax.inject.Provider;

public final class OfflineRepositoryFactory
  implements Factory<EntityPlaceholderReplacer>
{
  private final Provider<OfflineDatabase> databaseProvider;
  private final Provider<Gson> gsonProvider;
  /**
   * Supplies the OfflineEntityProcessor, whatever the field name says; it is passed as the third
   * constructor argument.
   */
  private final Provider<OfflineEntityProcessor> syncHelperProvider;
  /**
   * Supplies the OfflineEntityRepository, passed as the fourth argument.
   */
  private final Provider<OfflineEntityRepository> syncListenerProvider;
  
  public OfflineRepositoryFactory(Provider<OfflineDatabase> paramProvider, Provider<Gson> paramProvider1, Provider<OfflineEntityProcessor> paramProvider2, Provider<OfflineEntityRepository> paramProvider3)
  {
    this.databaseProvider = paramProvider;
    this.gsonProvider = paramProvider1;
    this.syncHelperProvider = paramProvider2;
    this.syncListenerProvider = paramProvider3;
  }
  
  public static OfflineRepositoryFactory create(Provider<OfflineDatabase> paramProvider, Provider<Gson> paramProvider1, Provider<OfflineEntityProcessor> paramProvider2, Provider<OfflineEntityRepository> paramProvider3)
  {
    return new OfflineRepositoryFactory(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  /**
   * Builds the replacer from values that are already resolved; get goes through it, so both ways
   * of building share one constructor call.
   */
  public static EntityPlaceholderReplacer newInstance(OfflineDatabase paramOfflineDatabase, Gson paramGson, OfflineEntityProcessor paramOfflineEntityProcessor, OfflineEntityRepository paramOfflineEntityRepository)
  {
    return new EntityPlaceholderReplacer(paramOfflineDatabase, paramGson, paramOfflineEntityProcessor, paramOfflineEntityRepository);
  }
  
  @Override
  public EntityPlaceholderReplacer get()
  {
    // Argument order must match newInstance and the EntityPlaceholderReplacer constructor:
    // database, the Gson, processor, repository.
    return newInstance(this.databaseProvider.get(), this.gsonProvider.get(), this.syncHelperProvider.get(), this.syncListenerProvider.get());
  }
}
