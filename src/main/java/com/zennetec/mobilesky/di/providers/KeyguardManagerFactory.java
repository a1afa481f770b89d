package com.zennetec.mobilesky.di.providers;

import android.app.KeyguardManager;
import android.content.Context;

import f.a.a;

/**
 * Supplies KeyguardManager through the static AppModule method, so no module instance is needed.
 */
public final class KeyguardManagerFactory implements c.c.e_2<KeyguardManager> {
  private final a<Context> contextProvider;

  public KeyguardManagerFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    // The context provider is resolved again on every get().
    return provideKeyguardManager(contextProvider.get());
  }

  public static KeyguardManagerFactory create(a<Context> contextProvider) {
    return new KeyguardManagerFactory(contextProvider);
  }

  public static KeyguardManager provideKeyguardManager(Context appContext) {
    KeyguardManager manager = AppModule.provideKeyguardManager(appContext);
    c.c.j_2.c(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
