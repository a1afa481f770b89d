/*
 * Dagger factory for BackgroundSyncCallbacks. get() resolves a BackgroundSyncController through
 * its provider and passes it to AppModule.provideOfflineScreenModel, which builds the callbacks
 * from it. Because the controller is its own binding, each get() resolves it anew before calling
 * the module.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.offline.BackgroundSyncCallbacks;

import com.zennetec.mobilesky.ui.offline.BackgroundSyncController;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideOfflineModelFactory implements Factory<BackgroundSyncCallbacks> {
  private final AppModule module;

  // Source of the BackgroundSyncController argument; it is resolved on every get(), not once at
  // construction.
  private final Provider<BackgroundSyncController> provider;

  public ProvideOfflineModelFactory(AppModule module,
      Provider<BackgroundSyncController> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BackgroundSyncCallbacks get() {
    return proxyProvideOfflineModel(module, provider.get());
  }

  public static ProvideOfflineModelFactory create(AppModule module,
      Provider<BackgroundSyncController> provider) {
    return new ProvideOfflineModelFactory(module, provider);
  }

  public static BackgroundSyncCallbacks proxyProvideOfflineModel(AppModule instance,
      BackgroundSyncController offlineScreenController) {
    // checkNotNull rejects a null BackgroundSyncCallbacks with NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideOfflineScreenModel(offlineScreenController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
