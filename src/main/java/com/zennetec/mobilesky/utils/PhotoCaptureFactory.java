package com.zennetec.mobilesky.utils;

import app.permission.c_2;

import c.c.e_2;

import f.a.a;

import java.io.File;

/**
 * Each get() call builds a new PhotoCapture and reads every provider field once, so instances are
 * never shared.
 */
public final class PhotoCaptureFactory implements e_2<MediaCaptureAction.PhotoCapture> {
  private final a<c_2> permissionHelperProvider;
  private final a<File> fileProvider;
  private final a<IntentFactory> intentFactoryProvider;

  public PhotoCaptureFactory(a<c_2> permissionHelperProvider, a<File> fileProvider, a<IntentFactory> intentFactoryProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.fileProvider = fileProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public MediaCaptureAction.PhotoCapture get() {
    return newInstance(permissionHelperProvider.get(), fileProvider.get(), intentFactoryProvider.get());
  }

  public static PhotoCaptureFactory create(a<c_2> permissionHelperProvider, a<File> fileProvider, a<IntentFactory> intentFactoryProvider) {
    return new PhotoCaptureFactory(permissionHelperProvider, fileProvider, intentFactoryProvider);
  }

  /**
   * Builds directly without the provider fields. The File argument is the directory in which
   * capture files are created.
   */
  public static MediaCaptureAction.PhotoCapture newInstance(c_2 permissionHelper, File cacheDir, IntentFactory intentFactory) {
    return new MediaCaptureAction.PhotoCapture(permissionHelper, cacheDir, intentFactory);
  }
}
