package com.zennetec.sdk.scripts;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public abstract class ScriptDao {

    // Inserts the script, replacing any stored for the same environment.
    public abstract Completable insert(ScriptEntity script);


    public abstract Single<List<ScriptEntity>> getAll();


    /**
     * Removes the row for that environment. No matching row is not an error.
     */
    public abstract Completable deleteByEnvironment(String scriptEnvironment);


    /**
     * Runs synchronously on the calling thread.
     */
    public abstract void deleteAll();

}
