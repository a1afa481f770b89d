/*
 * Builds FileUploadTransformer objects that need Android Resources and a Moshi instance. get asks
 * the two stored providers in turn each time and forwards their values to newInstance, which
 * invokes the constructor, so no transformer is reused between calls. create and the public
 * constructor are interchangeable ways to obtain the factory.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class FileUploadTransformer_Factory implements Factory<FileUploadTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public FileUploadTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FileUploadTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static FileUploadTransformer_Factory create(
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    return new FileUploadTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static FileUploadTransformer newInstance(Resources resources, Moshi moshi) {
    return new FileUploadTransformer(resources, moshi);
  }
}
