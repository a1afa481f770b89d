/*
 * Builds TableOutputTransformer objects, each needing Android Resources. The provider is held from
 * construction and asked again on every get call before newInstance runs the constructor, so
 * transformers are never reused. create is equivalent to the constructor.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TableOutputTransformer_Factory implements Factory<TableOutputTransformer> {
  private final Provider<Resources> resourcesProvider;

  public TableOutputTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TableOutputTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static TableOutputTransformer_Factory create(
      Provider<Resources> resourcesProvider) {
    return new TableOutputTransformer_Factory(resourcesProvider);
  }

  public static TableOutputTransformer newInstance(Resources resources) {
    return new TableOutputTransformer(resources);
  }
}
