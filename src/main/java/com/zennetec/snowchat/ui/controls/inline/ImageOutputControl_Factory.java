/*
 * Supplies ImageOutputControl instances built around an ImageLoader. get() resolves the stored
 * provider, and newInstance calls the constructor with the loader.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.utilities.ImageLoader;

import javax.inject.Provider;

public final class ImageOutputControl_Factory implements Factory<ImageOutputControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ImageOutputControl_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImageOutputControl get() {
    // The loader is requested anew on each call, and each call returns a separate control.
    return newInstance(imageLoaderProvider.get());
  }

  public static ImageOutputControl_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ImageOutputControl_Factory(imageLoaderProvider);
  }

  public static ImageOutputControl newInstance(ImageLoader imageLoader) {
    return new ImageOutputControl(imageLoader);
  }
}
