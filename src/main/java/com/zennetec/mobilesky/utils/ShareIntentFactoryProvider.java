package com.zennetec.mobilesky.utils;

import app.permission.c_2;

import c.c.e_2;

import f.a.a;

import java.io.File;

/**
 * Each get() asks all three providers again, so every call builds a new VideoCapture from whatever
 * instances those providers return at that moment.
 */
public final class ShareIntentFactoryProvider
    implements e_2<MediaCapture.VideoCapture> {
  private final a<c_2> contextProvider;

  private final a<File> fileProvider;

  private final a<IntentFactory> factoryProvider;

  public ShareIntentFactoryProvider(
      a<c_2> contextProvider,
      a<File> fileProvider,
      a<IntentFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MediaCapture.VideoCapture get() {
    return newInstance(contextProvider.get(), fileProvider.get(), factoryProvider.get());
  }

  public static ShareIntentFactoryProvider create(
      a<c_2> contextProvider,
      a<File> fileProvider,
      a<IntentFactory> factoryProvider) {
    return new ShareIntentFactoryProvider(contextProvider, fileProvider, factoryProvider);
  }

  /**
   * Builds directly from the given instances, bypassing the providers.
   */
  public static MediaCapture.VideoCapture newInstance(
      c_2 context, File file, IntentFactory factory) {
    return new MediaCapture.VideoCapture(context, file, factory);
  }
}
