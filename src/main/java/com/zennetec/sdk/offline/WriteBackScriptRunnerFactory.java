/*
 * Dagger factory for WriteBackScriptRunner. The runner's constructor is package-private, and
 * newInstance, being in the same package, calls it directly. get resolves the script engine, Gson
 * and script builder at call time and returns a new runner on each call.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.scripts.OfflineScriptBuilder;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;

import javax.inject.Provider;

public final class WriteBackScriptRunnerFactory implements Factory<WriteBackScriptRunner> {
    private final Provider<ScriptEnvironmentManager> scriptEngineProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OfflineScriptBuilder> actionSourceProvider;

    public WriteBackScriptRunnerFactory(Provider<ScriptEnvironmentManager> scriptEngineProvider, Provider<Gson> gsonProvider, Provider<OfflineScriptBuilder> actionSourceProvider) {
        this.scriptEngineProvider = scriptEngineProvider;
        this.gsonProvider = gsonProvider;
        this.actionSourceProvider = actionSourceProvider;
    }

    public static WriteBackScriptRunnerFactory create(Provider<ScriptEnvironmentManager> scriptEngineProvider, Provider<Gson> gsonProvider, Provider<OfflineScriptBuilder> actionSourceProvider) {
        return new WriteBackScriptRunnerFactory(scriptEngineProvider, gsonProvider, actionSourceProvider);
    }

    /**
     * The engine comes first and Gson second here, matching the runner's constructor rather than
     * the order of the runner's fields.
     */
    public static WriteBackScriptRunner newInstance(ScriptEnvironmentManager scriptEngine, Gson gsonParser, OfflineScriptBuilder actionSource) {
        return new WriteBackScriptRunner(scriptEngine, gsonParser, actionSource);
    }

    @Override
    public WriteBackScriptRunner get() {
        return newInstance(this.scriptEngineProvider.get(), this.gsonProvider.get(), this.actionSourceProvider.get());
    }
}
