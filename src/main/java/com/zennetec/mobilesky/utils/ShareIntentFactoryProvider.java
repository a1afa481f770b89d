/*
 * Dagger factory that supplies a new MediaCaptureAction.VideoCapture on each get(). It resolves a
 * PermissionDelegate, a File and an IntentFactory from their providers at that time.
 */
package com.zennetec.mobilesky.utils;

import app.permission.PermissionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.io.File;

public final class ShareIntentFactoryProvider
    implements Factory<MediaCaptureAction.VideoCapture> {
  private final Provider<PermissionDelegate> contextProvider;

  private final Provider<File> fileProvider;

  private final Provider<IntentFactory> factoryProvider;

  public ShareIntentFactoryProvider(
      Provider<PermissionDelegate> contextProvider,
      Provider<File> fileProvider,
      Provider<IntentFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MediaCaptureAction.VideoCapture get() {
    // The three providers are resolved in argument order on every call. Each VideoCapture
    // therefore receives whatever File the provider yields at that moment.
    return newInstance(contextProvider.get(), fileProvider.get(), factoryProvider.get());
  }

  public static ShareIntentFactoryProvider create(
      Provider<PermissionDelegate> contextProvider,
      Provider<File> fileProvider,
      Provider<IntentFactory> factoryProvider) {
    return new ShareIntentFactoryProvider(contextProvider, fileProvider, factoryProvider);
  }

  /**
   * Direct construction path that get() delegates to. The VideoCapture instance is built without
   * any scoping.
   */
  public static MediaCaptureAction.VideoCapture newInstance(
      PermissionDelegate context, File file, IntentFactory factory) {
    return new MediaCaptureAction.VideoCapture(context, file, factory);
  }
}
