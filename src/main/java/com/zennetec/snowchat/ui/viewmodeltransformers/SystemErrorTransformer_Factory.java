package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import f.a.a;

public final class SystemErrorTransformer_Factory implements e_2<SystemErrorTransformer> {
  private final a<Resources> resourcesProvider;

  public SystemErrorTransformer_Factory(a<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SystemErrorTransformer get() {
    // Resources are read on every call, and each call returns a new SystemErrorTransformer.
    return newInstance(resourcesProvider.get());
  }

  public static SystemErrorTransformer_Factory create(
      a<Resources> resourcesProvider) {
    return new SystemErrorTransformer_Factory(resourcesProvider);
  }

  public static SystemErrorTransformer newInstance(Resources resources) {
    return new SystemErrorTransformer(resources);
  }
}
