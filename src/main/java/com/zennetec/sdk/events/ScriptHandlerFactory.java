/*
 * Dagger factory that produces UiRulesProcessor instances. It keeps providers for a
 * ScriptEnvironmentManager and a Gson, and on each get it takes one of each and passes them to a
 * new processor. newInstance builds a processor directly from objects already at hand, and create
 * is the same as calling the constructor.
 */
package com.zennetec.sdk.events;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;

import javax.inject.Provider;

public final class ScriptHandlerFactory implements Factory<UiRulesProcessor> {
  private final Provider<ScriptEnvironmentManager> scriptManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ScriptHandlerFactory(Provider<ScriptEnvironmentManager> scriptManagerProvider,
      Provider<Gson> gsonProvider) {
    this.scriptManagerProvider = scriptManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ScriptHandlerFactory create(
      Provider<ScriptEnvironmentManager> scriptManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ScriptHandlerFactory(scriptManagerProvider, gsonProvider);
  }

  public static UiRulesProcessor newInstance(ScriptEnvironmentManager scriptManager, Gson gson) {
    return new UiRulesProcessor(scriptManager, gson);
  }

  @Override
  public UiRulesProcessor get() {
    // Both providers are asked on every call, script manager first and then Gson. Each processor
    // therefore gets whatever instances the providers' scopes supply.
    return newInstance(scriptManagerProvider.get(), gsonProvider.get());
  }
}
