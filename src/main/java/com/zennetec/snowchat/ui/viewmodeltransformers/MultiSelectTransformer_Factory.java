package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import com.squareup.moshi.Moshi;

import f.a.a;

public final class MultiSelectTransformer_Factory implements e_2<MultiSelectTransformer> {
  private final a<Resources> resourcesProvider;

  private final a<Moshi> moshiProvider;

  public MultiSelectTransformer_Factory(a<Resources> resourcesProvider,
      a<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MultiSelectTransformer get() {
    // Resources and Moshi are read on every call and passed in constructor order. Each call
    // returns a new MultiSelectTransformer instance.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static MultiSelectTransformer_Factory create(
      a<Resources> resourcesProvider, a<Moshi> moshiProvider) {
    return new MultiSelectTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static MultiSelectTransformer newInstance(Resources resources, Moshi moshi) {
    return new MultiSelectTransformer(resources, moshi);
  }
}
