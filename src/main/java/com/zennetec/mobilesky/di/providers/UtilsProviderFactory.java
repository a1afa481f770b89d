/*
 * Supplies PreferencesProvider from ServiceProviders.provideSdkSettings on every get(). create()
 * always returns the same shared factory.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.utils.PreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link PreferencesProvider}.
 */
public final class UtilsProviderFactory implements Factory<PreferencesProvider> {
  @Override
  public PreferencesProvider get() {
    return provideInstance();
  }

  public static PreferencesProvider provideInstance() {
    // A null provider from ServiceProviders is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(ServiceProviders.provideSdkSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The single factory is built on first access to this holder, and JVM class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final UtilsProviderFactory INSTANCE = new UtilsProviderFactory();
  }
}
