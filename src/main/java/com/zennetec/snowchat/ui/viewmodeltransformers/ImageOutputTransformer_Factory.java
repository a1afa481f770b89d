/*
 * Builds ImageOutputTransformer objects from Android Resources. get asks the stored provider for a
 * Resources value on each call and passes it to newInstance, which calls the constructor. create
 * and the public constructor are interchangeable ways to obtain the factory.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageOutputTransformer_Factory implements Factory<ImageOutputTransformer> {
  private final Provider<Resources> resourcesProvider;

  public ImageOutputTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ImageOutputTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static ImageOutputTransformer_Factory create(
      Provider<Resources> resourcesProvider) {
    return new ImageOutputTransformer_Factory(resourcesProvider);
  }

  public static ImageOutputTransformer newInstance(Resources resources) {
    return new ImageOutputTransformer(resources);
  }
}
