/*
 * Supplies a String binding by calling ApplicationModule.provideDeviceId with SharedPreferences
 * and a RandomUUIDProvider. Both arguments are resolved from their providers on each get().
 */
package com.zennetec.snowchat.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.helpers.RandomUUIDProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceIdFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RandomUUIDProvider> uuidProvider;

  public ApplicationModule_ProvideDeviceIdFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RandomUUIDProvider> uuidProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public String get() {
    // Both dependencies are fetched before the module is called, so an exception from either
    // provider stops the call before provideDeviceId runs.
    return provideDeviceId(module, sharedPreferencesProvider.get(), uuidProvider.get());
  }

  public static ApplicationModule_ProvideDeviceIdFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RandomUUIDProvider> uuidProvider) {
    return new ApplicationModule_ProvideDeviceIdFactory(module, sharedPreferencesProvider, uuidProvider);
  }

  public static String provideDeviceId(ApplicationModule instance,
      SharedPreferences sharedPreferences, RandomUUIDProvider uuidProvider) {
    // A null result from the module method raises NullPointerException with this message rather
    // than being injected, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideDeviceId(sharedPreferences, uuidProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
