package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import com.squareup.moshi.Moshi;

import f.a.a;

public final class FileUploadTransformer_Factory implements e_2<FileUploadTransformer> {
  private final a<Resources> resourcesProvider;

  private final a<Moshi> moshiProvider;

  public FileUploadTransformer_Factory(a<Resources> resourcesProvider,
      a<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FileUploadTransformer get() {
    // Resources and Moshi are read on every call and passed in constructor order. Each call
    // returns a new FileUploadTransformer.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static FileUploadTransformer_Factory create(
      a<Resources> resourcesProvider, a<Moshi> moshiProvider) {
    return new FileUploadTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static FileUploadTransformer newInstance(Resources resources, Moshi moshi) {
    return new FileUploadTransformer(resources, moshi);
  }
}
