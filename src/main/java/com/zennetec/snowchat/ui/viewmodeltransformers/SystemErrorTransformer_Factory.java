/*
 * Builds SystemErrorTransformer objects from Android Resources. get resolves the stored provider
 * on each call and hands the value to newInstance, which invokes the constructor, so every call
 * gives a separate transformer. create matches the public constructor.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemErrorTransformer_Factory implements Factory<SystemErrorTransformer> {
  private final Provider<Resources> resourcesProvider;

  public SystemErrorTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SystemErrorTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static SystemErrorTransformer_Factory create(
      Provider<Resources> resourcesProvider) {
    return new SystemErrorTransformer_Factory(resourcesProvider);
  }

  public static SystemErrorTransformer newInstance(Resources resources) {
    return new SystemErrorTransformer(resources);
  }
}
