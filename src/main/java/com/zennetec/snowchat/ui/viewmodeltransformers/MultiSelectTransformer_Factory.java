/*
 * Builds MultiSelectTransformer objects from Android Resources and a Moshi instance. Both
 * providers are stored at construction, and each get call asks them in that order and passes the
 * values to newInstance, which calls the constructor. Every get therefore yields a separate
 * transformer, and newInstance can be used directly with objects the caller already holds.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class MultiSelectTransformer_Factory implements Factory<MultiSelectTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public MultiSelectTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MultiSelectTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static MultiSelectTransformer_Factory create(
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    return new MultiSelectTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static MultiSelectTransformer newInstance(Resources resources, Moshi moshi) {
    return new MultiSelectTransformer(resources, moshi);
  }
}
