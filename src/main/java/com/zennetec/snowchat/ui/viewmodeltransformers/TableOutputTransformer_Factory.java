package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import f.a.a;

public final class TableOutputTransformer_Factory implements e_2<TableOutputTransformer> {
  private final a<Resources> resourcesProvider;

  public TableOutputTransformer_Factory(a<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TableOutputTransformer get() {
    // Resources are read on every call, and each call returns a new TableOutputTransformer.
    return newInstance(resourcesProvider.get());
  }

  public static TableOutputTransformer_Factory create(
      a<Resources> resourcesProvider) {
    return new TableOutputTransformer_Factory(resourcesProvider);
  }

  public static TableOutputTransformer newInstance(Resources resources) {
    return new TableOutputTransformer(resources);
  }
}
