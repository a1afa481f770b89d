/*
 * Dagger factory for ScriptController: each get() resolves the SDK and returns what its
 * getScriptEngine yields, through AppModule.provideScriptManagerInterface.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.scripts.ScriptController;

import javax.inject.Provider;

public final class ScriptManagerFactory implements dagger.internal.Factory<ScriptController> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> sdkProvider;

  public ScriptManagerFactory(AppModule module, Provider<ServiceNowSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ScriptController get() {
    return provideScriptManager(module, sdkProvider.get());
  }

  public static ScriptManagerFactory create(AppModule module,
      Provider<ServiceNowSdk> sdkProvider) {
    return new ScriptManagerFactory(module, sdkProvider);
  }

  public static ScriptController provideScriptManager(AppModule module, ServiceNowSdk sdk) {
    // The result isn't null-checked, so whatever the SDK returns, null included, goes to the
    // caller.
    return module.provideScriptManagerInterface(sdk);
  }
}
