package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import com.zennetec.snowchat.helpers.UrlUtils;
import com.squareup.moshi.Moshi;

import f.a.a;

public final class SingleListPickerTransformer_Factory implements e_2<SingleListPickerTransformer> {
  private final a<Resources> resourcesProvider;

  private final a<Moshi> moshiProvider;

  private final a<UrlUtils> urlUtilsProvider;

  public SingleListPickerTransformer_Factory(a<Resources> resourcesProvider,
      a<Moshi> moshiProvider, a<UrlUtils> urlUtilsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public SingleListPickerTransformer get() {
    // All three sources are read on every call and passed in constructor order: resources, Moshi,
    // UrlUtils. Each call returns a new SingleListPickerTransformer.
    return newInstance(resourcesProvider.get(), moshiProvider.get(), urlUtilsProvider.get());
  }

  public static SingleListPickerTransformer_Factory create(
      a<Resources> resourcesProvider, a<Moshi> moshiProvider,
      a<UrlUtils> urlUtilsProvider) {
    return new SingleListPickerTransformer_Factory(resourcesProvider, moshiProvider, urlUtilsProvider);
  }

  public static SingleListPickerTransformer newInstance(Resources resources, Moshi moshi,
      UrlUtils urlUtils) {
    return new SingleListPickerTransformer(resources, moshi, urlUtils);
  }
}
