/*
 * Supplies TopicPickerTransformer objects by reading a Resources provider and a Moshi provider on
 * each get(), then passing the two values, in that order, to newInstance, which calls the
 * constructor.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class TopicPickerTransformer_Factory implements Factory<TopicPickerTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public TopicPickerTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TopicPickerTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static TopicPickerTransformer_Factory create(
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    // Does the same as the constructor and reads neither provider, so any failure inside a
    // provider shows up only when get() runs.
    return new TopicPickerTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static TopicPickerTransformer newInstance(Resources resources, Moshi moshi) {
    return new TopicPickerTransformer(resources, moshi);
  }
}
