/*
 * Dagger factory for ScriptEnvironmentManager. Each get resolves a ScriptStorageManager at once
 * but hands over the evaluator and downloader providers themselves, so no evaluator or downloader
 * is built when the manager is made.
 */
package com.zennetec.sdk.scripts;

public final class ScriptManagerFactory implements dagger.internal.Factory<ScriptEnvironmentManager> {

    private final javax.inject.Provider<ScriptStorageManager> storageManagerProvider;

    private final javax.inject.Provider<com.zennetec.sdk.scripts.JavascriptEvaluator> evaluatorProvider;

    private final javax.inject.Provider<SharedScriptDownloader> downloaderProvider;

    public ScriptManagerFactory(javax.inject.Provider<ScriptStorageManager> storageManagerProvider, javax.inject.Provider<com.zennetec.sdk.scripts.JavascriptEvaluator> evaluatorProvider, javax.inject.Provider<SharedScriptDownloader> downloaderProvider) {

        this.storageManagerProvider = storageManagerProvider;
        this.evaluatorProvider = evaluatorProvider;
        this.downloaderProvider = downloaderProvider;
    }

    public static ScriptManagerFactory create(javax.inject.Provider<ScriptStorageManager> storageManagerProvider, javax.inject.Provider<com.zennetec.sdk.scripts.JavascriptEvaluator> evaluatorProvider, javax.inject.Provider<SharedScriptDownloader> downloaderProvider) {

        return new ScriptManagerFactory(storageManagerProvider, evaluatorProvider, downloaderProvider);
    }

    /**
     * Unlike the storage manager, the evaluator and downloader arrive as providers, so the manager
     * can obtain them later and as often as it asks.
     */
    public static ScriptEnvironmentManager newInstance(ScriptStorageManager storageManager, javax.inject.Provider<com.zennetec.sdk.scripts.JavascriptEvaluator> evaluatorProvider, javax.inject.Provider<SharedScriptDownloader> downloaderProvider) {

        return new ScriptEnvironmentManager(storageManager, evaluatorProvider, downloaderProvider);
    }

    public ScriptEnvironmentManager get() {

        // Only the storage manager provider is called here; the other two are passed through
        // untouched.
        return newInstance(storageManagerProvider.get(), evaluatorProvider, downloaderProvider);
    }
}
