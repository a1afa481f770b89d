package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import f.a.a;

public final class ImageOutputTransformer_Factory implements e_2<ImageOutputTransformer> {
  private final a<Resources> resourcesProvider;

  public ImageOutputTransformer_Factory(a<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ImageOutputTransformer get() {
    // Resources are read on every call, and each call returns a new ImageOutputTransformer.
    return newInstance(resourcesProvider.get());
  }

  public static ImageOutputTransformer_Factory create(
      a<Resources> resourcesProvider) {
    return new ImageOutputTransformer_Factory(resourcesProvider);
  }

  public static ImageOutputTransformer newInstance(Resources resources) {
    return new ImageOutputTransformer(resources);
  }
}
