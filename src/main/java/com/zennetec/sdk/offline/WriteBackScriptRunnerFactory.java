package com.zennetec.sdk.offline;

import c.c.e_2;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.scripts.OfflineScriptBuilder;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;

import f.a.a;

/**
 * Builds a WriteBackScriptRunner from script environment, Gson and script builder sources. Each
 * get() constructs a new runner.
 */
public final class WriteBackScriptRunnerFactory implements e_2<WriteBackScriptRunner> {
    private final a<ScriptEnvironmentManager> scriptEngineProvider;
    private final a<Gson> gsonProvider;
    private final a<OfflineScriptBuilder> actionSourceProvider;

    public WriteBackScriptRunnerFactory(a<ScriptEnvironmentManager> scriptEngineProvider, a<Gson> gsonProvider, a<OfflineScriptBuilder> actionSourceProvider) {
        this.scriptEngineProvider = scriptEngineProvider;
        this.gsonProvider = gsonProvider;
        this.actionSourceProvider = actionSourceProvider;
    }

    public static WriteBackScriptRunnerFactory create(a<ScriptEnvironmentManager> scriptEngineProvider, a<Gson> gsonProvider, a<OfflineScriptBuilder> actionSourceProvider) {
        return new WriteBackScriptRunnerFactory(scriptEngineProvider, gsonProvider, actionSourceProvider);
    }

    /**
     * WriteBackScriptRunner's constructor is package-private, so code outside this package has to
     * construct it through this method.
     */
    public static WriteBackScriptRunner newInstance(ScriptEnvironmentManager scriptEngine, Gson gsonParser, OfflineScriptBuilder actionSource) {
        return new WriteBackScriptRunner(scriptEngine, gsonParser, actionSource);
    }

    @Override
    public WriteBackScriptRunner get() {
        return newInstance(this.scriptEngineProvider.get(), this.gsonProvider.get(), this.actionSourceProvider.get());
    }
}
