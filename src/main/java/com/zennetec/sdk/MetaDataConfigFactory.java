/*
 * Dagger Factory that builds a MetaDataConfig from an injected Context. Each get() asks the
 * provider for a Context and constructs a fresh config, rereading the manifest meta-data every
 * time.
 */
package com.zennetec.sdk;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaDataConfigFactory implements Factory<MetaDataConfig> {
  private final Provider<Context> contextProvider;

  public MetaDataConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MetaDataConfigFactory create(Provider<Context> contextProvider) {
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
