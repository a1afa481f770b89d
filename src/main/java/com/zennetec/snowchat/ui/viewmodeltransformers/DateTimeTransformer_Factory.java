/*
 * Builds DateTimeTransformer objects from Android Resources and a Moshi instance. The providers
 * are kept from construction, and get resolves both on every call, Resources first, before handing
 * them to newInstance. A new transformer therefore comes back each time, and newInstance can be
 * called directly when both objects are at hand.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class DateTimeTransformer_Factory implements Factory<DateTimeTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public DateTimeTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DateTimeTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static DateTimeTransformer_Factory create(
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    return new DateTimeTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static DateTimeTransformer newInstance(Resources resources, Moshi moshi) {
    return new DateTimeTransformer(resources, moshi);
  }
}
