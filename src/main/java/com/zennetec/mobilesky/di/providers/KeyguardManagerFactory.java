/*
 * Dagger factory for KeyguardManager: get() resolves the context and calls the static
 * AppModule.provideKeyguardManager, so the factory holds no module instance.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.KeyguardManager;
import android.content.Context;

import javax.inject.Provider;

public final class KeyguardManagerFactory implements dagger.internal.Factory<KeyguardManager> {
  private final Provider<Context> contextProvider;

  public KeyguardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    return provideKeyguardManager(contextProvider.get());
  }

  public static KeyguardManagerFactory create(Provider<Context> contextProvider) {
    return new KeyguardManagerFactory(contextProvider);
  }

  public static KeyguardManager provideKeyguardManager(Context appContext) {
    KeyguardManager manager = AppModule.provideKeyguardManager(appContext);
    // getSystemService returns null when the keyguard service isn't available; here that becomes
    // NullPointerException instead of a null binding.
    dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
