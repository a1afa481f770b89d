/*
 * Dagger factory that builds PhotoCapture actions from three providers: a PermissionDelegate, a
 * File used as the capture directory, and an IntentFactory. get pulls a value from each provider
 * on every call and passes them to newInstance, so each call constructs a new PhotoCapture. create
 * wraps the providers in a factory, while newInstance builds directly from values already
 * resolved.
 */
package com.zennetec.mobilesky.utils;

import app.permission.PermissionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.io.File;

public final class PhotoCaptureFactory implements Factory<MediaCaptureAction.PhotoCapture> {
  private final Provider<PermissionDelegate> permissionHelperProvider;
  private final Provider<File> fileProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  public PhotoCaptureFactory(Provider<PermissionDelegate> permissionHelperProvider, Provider<File> fileProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.fileProvider = fileProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public MediaCaptureAction.PhotoCapture get() {
    // Provider values must follow the constructor order: permission helper, cache directory,
    // intent factory.
    return newInstance(permissionHelperProvider.get(), fileProvider.get(), intentFactoryProvider.get());
  }

  public static PhotoCaptureFactory create(Provider<PermissionDelegate> permissionHelperProvider, Provider<File> fileProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new PhotoCaptureFactory(permissionHelperProvider, fileProvider, intentFactoryProvider);
  }

  public static MediaCaptureAction.PhotoCapture newInstance(PermissionDelegate permissionHelper, File cacheDir, IntentFactory intentFactory) {
    return new MediaCaptureAction.PhotoCapture(permissionHelper, cacheDir, intentFactory);
  }
}
