/*
 * Injects an existing LargeImagePreviewDialogFragment from three stored providers. injectMembers
 * first hands the Android injector to the DaggerAppCompatDialogFragment base class, then fills the
 * imageLoader and themingManager fields through the static setters below.
 * LargeImagePreviewDialogFragment_Factory reuses those setters, so both ways of getting a fragment
 * agree on which fields get which values.
 */
package com.zennetec.snowchat.ui.views;

import dagger.MembersInjector;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class LargeImagePreviewDialogFragment_MembersInjector implements MembersInjector<LargeImagePreviewDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public LargeImagePreviewDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public static MembersInjector<LargeImagePreviewDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider) {
    // The returned injector can be applied to many fragments, and each injectMembers call reads
    // the providers afresh.
    return new LargeImagePreviewDialogFragment_MembersInjector(androidInjectorProvider, imageLoaderProvider, themingManagerProvider);
  }

  @Override
  public void injectMembers(LargeImagePreviewDialogFragment instance) {
    // Hands the dispatching Android injector to the fragment's base class
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // If a provider throws, the fields after it keep whatever values they held before this call.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
  }

  /**
   * A plain field assignment with no null check; the field must be reachable from this package.
   */
  public static void injectImageLoader(LargeImagePreviewDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectThemingManager(LargeImagePreviewDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }
}
