/*
 * Supplies a PreferencesProvider that is the injected SharedPreferencesProvider object itself.
 * SdkModule.provideStorageBinding is called with it. The same binding object, not that call's
 * result, is null-checked, cast to the interface type and returned.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements Factory<com.zennetec.sdk.utils.PreferencesProvider> {
  private final SdkModule module;

  private final Provider<com.zennetec.sdk.preferences.SharedPreferencesProvider> preferencesProvider;

  public PreferencesHelperFactory(SdkModule module,
      Provider<com.zennetec.sdk.preferences.SharedPreferencesProvider> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public com.zennetec.sdk.utils.PreferencesProvider get() {
    return proxyProvidePreferencesHelper(module, preferencesProvider.get());
  }

  public static PreferencesHelperFactory create(SdkModule module,
      Provider<com.zennetec.sdk.preferences.SharedPreferencesProvider> preferencesProvider) {
    return new PreferencesHelperFactory(module, preferencesProvider);
  }

  public static com.zennetec.sdk.utils.PreferencesProvider proxyProvidePreferencesHelper(
      SdkModule instance, com.zennetec.sdk.preferences.SharedPreferencesProvider binding) {
    instance.provideStorageBinding(binding);
    // The cast succeeds only when the object is a PreferencesProvider; a null binding throws
    // NullPointerException with the given message.
    return (com.zennetec.sdk.utils.PreferencesProvider) Preconditions.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
