/*
 * Every method that touches the database queues its work on the executor and ends with load(),
 * which rebuilds the whole list from the default environment plus all stored rows; callers never
 * read the DAO directly.
 */
package com.zennetec.mobilesky.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.database.environtments.EnvironmentDao;
import com.zennetec.mobilesky.ui.environments.EnvironmentList;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The environments the user can pick: the app's default one (predefined) and those the user added
 * (custom, kept in the environments database). Writes and reads of the database run on the
 * executor; the list is posted to getEnvironments() after each change.
 */
public class EnvironmentRepository {
    private final EnvironmentDao environmentDao;
    private final EnvironmentModel defaultEnvironment;
    private final Executor executor;
    private final MutableLiveData<EnvironmentList> environments = new MutableLiveData<>();

    EnvironmentRepository(EnvironmentDao environmentDao, EnvironmentModel defaultEnvironment, Executor executor) {
        this.environmentDao = environmentDao;
        this.defaultEnvironment = defaultEnvironment;
        this.executor = executor;
        // The first list loads asynchronously, so getEnvironments() may hold no value until the
        // executor has run this load.
        reload();
    }

    public EnvironmentModel defaultEnvironment() {
        return defaultEnvironment;
    }

    public LiveData<EnvironmentList> getEnvironments() {
        return environments;
    }

    /**
     * Returns the new model at once while the insert is only queued, so the row may not exist yet
     * when the caller uses the result.
     */
    public EnvironmentModel create(String name, String url, String version) {
        EnvironmentModel environment = new EnvironmentModel(name, url, version);
        save(environment);
        return environment;
    }

    /**
     * Only the old model's URL is used: changing URL A to B deletes the rows with A, inserts a new
     * row with B, then reloads.
     */
    public void update(EnvironmentModel environment, String name, String url, String version) {
        executor.execute(() -> {
            environmentDao.delete(environment.getUrl());
            environmentDao.insert(new EnvironmentModel(name, url, version));
            load();
        });
    }

    public void save(EnvironmentModel environment) {
        executor.execute(() -> {
            environmentDao.insert(environment);
            load();
        });
    }

    public void reload() {
        executor.execute(this::load);
    }

    /**
     * postValue is used because this runs on the executor thread; LiveData delivers only the
     * latest of several posts made before the main thread handles them.
     */
    private void load() {
        List<EnvironmentModel> predefined = Collections.singletonList(defaultEnvironment);
        environments.postValue(new EnvironmentList(predefined, environmentDao.getAll()));
    }
}
