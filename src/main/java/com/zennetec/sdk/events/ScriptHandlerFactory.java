package com.zennetec.sdk.events;

import c.c.e_2;

import com.google.gson.f_2;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;

import f.a.a;

/**
 * Despite its name, this builds UiRulesProcessor instances. Each get() creates a new one from both
 * providers' current values.
 */
public final class ScriptHandlerFactory implements e_2<UiRulesProcessor> {
  private final a<ScriptEnvironmentManager> scriptManagerProvider;

  private final a<f_2> gsonProvider;

  public ScriptHandlerFactory(a<ScriptEnvironmentManager> scriptManagerProvider,
      a<f_2> gsonProvider) {
    this.scriptManagerProvider = scriptManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ScriptHandlerFactory create(
      a<ScriptEnvironmentManager> scriptManagerProvider,
      a<f_2> gsonProvider) {
    return new ScriptHandlerFactory(scriptManagerProvider, gsonProvider);
  }

  public static UiRulesProcessor newInstance(ScriptEnvironmentManager scriptManager, f_2 gson) {
    return new UiRulesProcessor(scriptManager, gson);
  }

  @Override
  public UiRulesProcessor get() {
    // The argument order must match the UiRulesProcessor constructor: script manager first, then
    // gson.
    return newInstance(scriptManagerProvider.get(), gsonProvider.get());
  }
}
