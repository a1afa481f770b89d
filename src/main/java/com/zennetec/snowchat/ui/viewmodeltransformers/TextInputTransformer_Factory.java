/*
 * Builds TextInputTransformer objects. It keeps providers for Android Resources and a Moshi
 * instance, and each get() call takes one value from each provider and passes both to the
 * constructor through newInstance.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class TextInputTransformer_Factory implements Factory<TextInputTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public TextInputTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TextInputTransformer get() {
    // Both providers are read on every call rather than when the factory is built, so nothing is
    // resolved until a transformer is requested.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static TextInputTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new TextInputTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static TextInputTransformer newInstance(Resources resources, Moshi moshi) {
    return new TextInputTransformer(resources, moshi);
  }
}
