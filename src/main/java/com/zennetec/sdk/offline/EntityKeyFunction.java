package com.zennetec.sdk.offline;

import com.zennetec.sdk.offline.db.entity.OfflineAlpFeedEntity;

import io.reactivex.functions.Function;

/**
 * Stores the key as the entity's feed JSON and returns the same entity instance for every key.
 */
public final class EntityKeyFunction implements Function<String, OfflineAlpFeedEntity> {
  public final OfflineAlpFeedEntity entity;

  public EntityKeyFunction(OfflineAlpFeedEntity entity) {
    this.entity = entity;
  }

  @Override
  public final OfflineAlpFeedEntity apply(String key) throws Exception {
    entity.setFeedJson(key);
    return entity;
  }
}
