package com.zennetec.mobilesky.database.environtments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import java.util.List;

/**
 * Environment rows keyed by URL; an insert with a stored URL replaces that row.
 */
public abstract class EnvironmentDao {
    public abstract List<EnvironmentModel> getAll();

    public abstract void insert(EnvironmentModel environment);

    public abstract void delete(String url);
}
