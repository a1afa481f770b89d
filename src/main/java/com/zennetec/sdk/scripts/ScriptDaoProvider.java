/*
 * Dagger factory that builds a new ScriptStorageManager on each get, asking the ScriptDao provider
 * for a DAO at that moment. newInstance does the same from a DAO already in hand.
 */
package com.zennetec.sdk.scripts;

public final class ScriptDaoProvider implements dagger.internal.Factory<ScriptStorageManager> {

    private final javax.inject.Provider<ScriptDao> daoProvider;

    public ScriptDaoProvider(javax.inject.Provider<ScriptDao> daoProvider) {

        this.daoProvider = daoProvider;
    }

    public static ScriptDaoProvider create(javax.inject.Provider<ScriptDao> daoProvider) {

        return new ScriptDaoProvider(daoProvider);
    }

    public static ScriptStorageManager newInstance(ScriptDao dao) {

        return new ScriptStorageManager(dao);
    }

    public ScriptStorageManager get() {

        return newInstance(daoProvider.get());
    }
}
