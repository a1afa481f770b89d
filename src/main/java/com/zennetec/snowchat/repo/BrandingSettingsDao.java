/*
 * DAO for the stored branding settings, readable once or as a Flowable, and emptied by
 * ChatDatabase.deleteAllTables.
 */
package com.zennetec.snowchat.repo;

import com.zennetec.snowchat.network.BrandingSettings;

import io.reactivex.Flowable;

public abstract class BrandingSettingsDao extends SingleObjectDao<BrandingSettings> {
    public abstract BrandingSettings get();

    public abstract Flowable<BrandingSettings> getFlowable();

    public abstract void deleteAll();
}
