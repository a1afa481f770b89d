package com.zennetec.sdk.scripts

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The stored scripts, one row per script environment (ScriptDao), with the version they came in.
 */
class ScriptStorageManager(private val scriptDao: ScriptDao) {

    /**
     * True when the environment's stored scripts have this version.
     */
    fun containsScriptsVersion(scriptEnvironment: String, scriptVersion: String?): Single<Boolean> =
        scriptDao.getAll().map { scripts ->
            scripts.any { it.scriptEnvironment == scriptEnvironment && it.scriptVersion == scriptVersion }
        }

    internal fun getAllScripts(): Single<List<ScriptEntity>> = scriptDao.getAll()

    /**
     * Stores the scripts of an environment (replacing what it had) and emits them.
     */
    fun saveScripts(scriptEnvironment: String, scriptVersion: String?, scripts: String): Single<String> =
        scriptDao.insert(ScriptEntity(scriptEnvironment, scriptVersion, scripts)).toSingleDefault(scripts)

    fun clear() {
        scriptDao.deleteAll()
    }
}
