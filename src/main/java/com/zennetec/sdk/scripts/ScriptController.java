package com.zennetec.sdk.scripts;

/**
 * The script engine a session hands out (ServiceNowSdk.getScriptEngine(), SdkClient.scriptRunner):
 * it runs scripts through the environment manager it is built with.
 */
public class ScriptController {

    private final ScriptEnvironmentManager environmentManager;

    public ScriptController(ScriptEnvironmentManager environmentManager) {
        this.environmentManager = environmentManager;
    }
}
