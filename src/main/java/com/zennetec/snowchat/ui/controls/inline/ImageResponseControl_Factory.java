/*
 * Builds ImageResponseControl instances from an ImageLoader and a UIInteractionHandler. get()
 * resolves the loader provider, then the handler provider, and newInstance passes both to the
 * constructor in that order.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.ui.UIInteractionHandler;
import com.zennetec.snowchat.utilities.ImageLoader;

import javax.inject.Provider;

public final class ImageResponseControl_Factory implements Factory<ImageResponseControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ImageResponseControl_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public ImageResponseControl get() {
    // Left-to-right argument evaluation fixes the order: loader, then handler. If the loader
    // provider fails, the handler is never requested.
    return newInstance(imageLoaderProvider.get(), uiInteractionHandlerProvider.get());
  }

  public static ImageResponseControl_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ImageResponseControl_Factory(imageLoaderProvider, uiInteractionHandlerProvider);
  }

  /**
   * Lets callers construct the control straight from existing objects.
   */
  public static ImageResponseControl newInstance(ImageLoader imageLoader,
      UIInteractionHandler uiInteractionHandler) {
    return new ImageResponseControl(imageLoader, uiInteractionHandler);
  }
}
