/*
 * Dagger factory for ScriptController. create wraps the environment manager provider, and each get
 * asks that provider for a manager and builds a new controller from it.
 */
package com.zennetec.sdk.scripts;

public final class ScriptControllerFactory implements dagger.internal.Factory<ScriptController> {

    private final javax.inject.Provider<com.zennetec.sdk.scripts.ScriptEnvironmentManager> environmentManagerProvider;

    public ScriptControllerFactory(javax.inject.Provider<com.zennetec.sdk.scripts.ScriptEnvironmentManager> environmentManagerProvider) {

        this.environmentManagerProvider = environmentManagerProvider;
    }

    public static ScriptControllerFactory create(javax.inject.Provider<com.zennetec.sdk.scripts.ScriptEnvironmentManager> environmentManagerProvider) {

        return new ScriptControllerFactory(environmentManagerProvider);
    }

    /**
     * Builds a controller from a manager already in hand, without going through a provider.
     */
    public static ScriptController newInstance(com.zennetec.sdk.scripts.ScriptEnvironmentManager environmentManager) {

        return new ScriptController(environmentManager);
    }

    public ScriptController get() {

        return newInstance(environmentManagerProvider.get());
    }
}
