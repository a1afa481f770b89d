package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import com.squareup.moshi.Moshi;

import f.a.a;

public final class DateTimeTransformer_Factory implements e_2<DateTimeTransformer> {
  private final a<Resources> resourcesProvider;

  private final a<Moshi> moshiProvider;

  public DateTimeTransformer_Factory(a<Resources> resourcesProvider,
      a<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DateTimeTransformer get() {
    // Resources and Moshi are read on every call and passed in constructor order. Each call
    // returns a new DateTimeTransformer.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static DateTimeTransformer_Factory create(
      a<Resources> resourcesProvider, a<Moshi> moshiProvider) {
    return new DateTimeTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static DateTimeTransformer newInstance(Resources resources, Moshi moshi) {
    return new DateTimeTransformer(resources, moshi);
  }
}
