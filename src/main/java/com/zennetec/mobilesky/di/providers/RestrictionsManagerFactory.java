/*
 * Supplies Android's RestrictionsManager, which exposes the managed-configuration restrictions set
 * for the app. It calls AppModule.provideRestrictionsManager with a Context resolved from its
 * provider at each get().
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;
import android.content.RestrictionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsManagerFactory implements Factory<RestrictionsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public RestrictionsManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestrictionsManager get() {
    return provideInstance(module, contextProvider.get());
  }

  public static RestrictionsManager provideInstance(AppModule module, Context context) {
    // The module must not return null; a null result raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideRestrictionsManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each create() builds a new factory around the given module and Context provider.
   */
  public static RestrictionsManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new RestrictionsManagerFactory(module, contextProvider);
  }
}
