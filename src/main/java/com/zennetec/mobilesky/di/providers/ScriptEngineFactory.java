/*
 * Dagger factory for ScriptEnvironmentManager: each get() resolves the SDK and returns its script
 * runner through AppModule.provideScriptEngineInterface.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;

import javax.inject.Provider;

public final class ScriptEngineFactory implements dagger.internal.Factory<ScriptEnvironmentManager> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> sdkProvider;

  public ScriptEngineFactory(AppModule module, Provider<ServiceNowSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ScriptEnvironmentManager get() {
    return provideScriptEngine(module, sdkProvider.get());
  }

  public static ScriptEngineFactory create(AppModule module,
      Provider<ServiceNowSdk> sdkProvider) {
    return new ScriptEngineFactory(module, sdkProvider);
  }

  public static ScriptEnvironmentManager provideScriptEngine(AppModule module, ServiceNowSdk sdk) {
    // Unlike the null-checked factories in this package, this passes the module's result through
    // as it is, so a null runner reaches the injection site.
    return module.provideScriptEngineInterface(sdk);
  }
}
