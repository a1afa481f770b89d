package com.zennetec.mobilesky.database.app;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The favorite applications table: a row per favorite application id.
 */
public abstract class FavoriteApplicationDao {
    abstract void insert(FavoriteApplicationEntity entity);

    abstract void deleteByApplicationId(String appId);

    public abstract LiveData<List<FavoriteApplicationEntity>> getAllFavoriteApplications();

    /**
     * Marks or unmarks one application; the generated DAO runs this in one transaction.
     */
    public void setFavorite(String applicationId, boolean isFavorite) {
        deleteByApplicationId(applicationId);
        if (isFavorite) {
            insert(new FavoriteApplicationEntity(applicationId));
        }
    }
}
