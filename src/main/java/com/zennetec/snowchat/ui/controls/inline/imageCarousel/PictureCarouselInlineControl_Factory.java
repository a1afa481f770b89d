/*
 * Builds PictureCarouselInlineControl objects for Dagger from four providers that are held from
 * construction on. Each get() call takes one ImageLoader, UIInteractionHandler, ThemingManager and
 * Application from those providers and hands them to newInstance, which calls the control's
 * constructor. The providers therefore decide whether those dependencies are shared or fresh.
 * create has the same effect as the public constructor, and newInstance can also be called
 * directly with dependencies the caller already holds.
 */
package com.zennetec.snowchat.ui.controls.inline.imageCarousel;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;
import com.zennetec.snowchat.utilities.ImageLoader;

import javax.inject.Provider;

public final class PictureCarouselInlineControl_Factory implements Factory<PictureCarouselInlineControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Application> applicationProvider;

  public PictureCarouselInlineControl_Factory(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<Application> applicationProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PictureCarouselInlineControl get() {
    // The providers are asked in constructor-parameter order on every call and nothing is cached
    // here, so two get() calls return two distinct controls.
    return newInstance(imageLoaderProvider.get(), interactionHandlerProvider.get(), themingManagerProvider.get(), applicationProvider.get());
  }

  public static PictureCarouselInlineControl_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<Application> applicationProvider) {
    return new PictureCarouselInlineControl_Factory(imageLoaderProvider, interactionHandlerProvider, themingManagerProvider, applicationProvider);
  }

  public static PictureCarouselInlineControl newInstance(ImageLoader imageLoader,
      UIInteractionHandler interactionHandler, ThemingManager themingManager,
      Application application) {
    return new PictureCarouselInlineControl(imageLoader, interactionHandler, themingManager, application);
  }
}
