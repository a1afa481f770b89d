package com.zennetec.sdk.offline;

import c.c.e_2;

import com.google.gson.f_2;
import com.zennetec.sdk.offline.db.OfflineDatabase;

import f.a.a;

/**
 * Each get() reads all four held fields once and builds a new EntityPlaceholderReplacer; nothing
 * is cached between calls.
 */
public final class OfflineRepositoryFactory
  implements e_2<EntityPlaceholderReplacer>
{
  private final a<OfflineDatabase> databaseProvider;
  private final a<f_2> gsonProvider;
  private final a<OfflineEntityProcessor> syncHelperProvider;
  private final a<OfflineEntityRepository> syncListenerProvider;
  
  public OfflineRepositoryFactory(a<OfflineDatabase> paramProvider, a<f_2> paramProvider1, a<OfflineEntityProcessor> paramProvider2, a<OfflineEntityRepository> paramProvider3)
  {
    this.databaseProvider = paramProvider;
    this.gsonProvider = paramProvider1;
    this.syncHelperProvider = paramProvider2;
    this.syncListenerProvider = paramProvider3;
  }
  
  public static OfflineRepositoryFactory create(a<OfflineDatabase> paramProvider, a<f_2> paramProvider1, a<OfflineEntityProcessor> paramProvider2, a<OfflineEntityRepository> paramProvider3)
  {
    return new OfflineRepositoryFactory(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  /**
   * Builds from values already in hand, without touching the held fields.
   */
  public static EntityPlaceholderReplacer newInstance(OfflineDatabase paramOfflineDatabase, f_2 paramGson, OfflineEntityProcessor paramOfflineEntityProcessor, OfflineEntityRepository paramOfflineEntityRepository)
  {
    return new EntityPlaceholderReplacer(paramOfflineDatabase, paramGson, paramOfflineEntityProcessor, paramOfflineEntityRepository);
  }
  
  @Override
  public EntityPlaceholderReplacer get()
  {
    // Argument order must match newInstance and the EntityPlaceholderReplacer constructor:
    // database, the f_2 value, processor, repository.
    return newInstance(this.databaseProvider.get(), this.gsonProvider.get(), this.syncHelperProvider.get(), this.syncListenerProvider.get());
  }
}
