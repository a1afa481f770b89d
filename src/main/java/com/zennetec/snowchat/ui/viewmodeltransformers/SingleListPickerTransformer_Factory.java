/*
 * Builds SingleListPickerTransformer objects, which need Android Resources, a Moshi instance and a
 * UrlUtils. The three providers are captured at construction. Each get call resolves them in that
 * order and passes the results to newInstance, which invokes the constructor, so every call
 * returns a new transformer.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.UrlUtils;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class SingleListPickerTransformer_Factory implements Factory<SingleListPickerTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public SingleListPickerTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider, Provider<UrlUtils> urlUtilsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public SingleListPickerTransformer get() {
    // Argument order here must match the constructor's parameters. If one provider throws, the
    // providers after it are not asked and no transformer is built.
    return newInstance(resourcesProvider.get(), moshiProvider.get(), urlUtilsProvider.get());
  }

  public static SingleListPickerTransformer_Factory create(
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    return new SingleListPickerTransformer_Factory(resourcesProvider, moshiProvider, urlUtilsProvider);
  }

  public static SingleListPickerTransformer newInstance(Resources resources, Moshi moshi,
      UrlUtils urlUtils) {
    return new SingleListPickerTransformer(resources, moshi, urlUtils);
  }
}
