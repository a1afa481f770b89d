package com.zennetec.sdk;

import android.content.Context;

import c.c.e_2;

import f.a.a;

/**
 * Each get() builds a new MetaDataConfig, so every call rereads the manifest and can throw for
 * missing keys.
 */
public final class MetaDataConfigFactory implements e_2<MetaDataConfig> {
  private final a<Context> contextProvider;

  public MetaDataConfigFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MetaDataConfigFactory create(a<Context> contextProvider) {
    return new MetaDataConfigFactory(contextProvider);
  }

  public static MetaDataConfig newInstance(Context context) {
    return new MetaDataConfig(context);
  }

  @Override
  public MetaDataConfig get() {
    return newInstance(contextProvider.get());
  }
}
