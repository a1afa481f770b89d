package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;

import f.a.a;

/**
 * Supplies the ScriptEnvironmentManager taken from the SDK's getScriptRunner().
 */
public final class ScriptEngineFactory implements c.c.e_2<ScriptEnvironmentManager> {
  private final AppModule module;

  private final a<ServiceNowSdk> sdkProvider;

  public ScriptEngineFactory(AppModule module, a<ServiceNowSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ScriptEnvironmentManager get() {
    // The SDK is resolved on every get(), and the module is asked again each time; nothing is kept
    // here.
    return provideScriptEngine(module, sdkProvider.get());
  }

  public static ScriptEngineFactory create(AppModule module,
      a<ServiceNowSdk> sdkProvider) {
    return new ScriptEngineFactory(module, sdkProvider);
  }

  public static ScriptEnvironmentManager provideScriptEngine(AppModule module, ServiceNowSdk sdk) {
    return module.provideScriptEngineInterface(sdk);
  }
}
