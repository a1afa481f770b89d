/*
 * Dagger factory that builds a SharedPreferencesProvider from an EncryptedDatabaseFactory. get
 * asks the injected Provider for a factory on every call, so each call returns a new provider
 * instance. The static newInstance builds one from a factory the caller already holds.
 */
package com.zennetec.sdk.preferences;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import javax.inject.Provider;

public final class SharedPreferencesProvider_Factory implements Factory<SharedPreferencesProvider> {
  private final Provider<EncryptedDatabaseFactory> baseRoomBuilderProvider;

  public SharedPreferencesProvider_Factory(Provider<EncryptedDatabaseFactory> baseRoomBuilderProvider) {
    this.baseRoomBuilderProvider = baseRoomBuilderProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    // Takes a fresh EncryptedDatabaseFactory from the Provider on this call.
    return newInstance(baseRoomBuilderProvider.get());
  }

  public static SharedPreferencesProvider_Factory create(
      Provider<EncryptedDatabaseFactory> baseRoomBuilderProvider) {
    return new SharedPreferencesProvider_Factory(baseRoomBuilderProvider);
  }

  public static SharedPreferencesProvider newInstance(EncryptedDatabaseFactory baseRoomBuilder) {
    return new SharedPreferencesProvider(baseRoomBuilder);
  }
}
