package com.zennetec.snowchat.repo;

import com.zennetec.snowchat.network.BrandingSettings;

import e.b.i_2;

/**
 * deleteAll is one of the calls made by ChatDatabase.deleteAllTables().
 */
public abstract class BrandingSettingsDao extends SingleObjectDao<BrandingSettings> {
    public abstract BrandingSettings get();

    public abstract i_2<BrandingSettings> getFlowable();

    public abstract void deleteAll();
}
