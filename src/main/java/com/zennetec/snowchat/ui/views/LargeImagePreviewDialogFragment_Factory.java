/*
 * Constructs LargeImagePreviewDialogFragment objects and injects them before handing them out.
 * get() calls newInstance and passes the Android injector to the DaggerAppCompatDialogFragment
 * base class. It then sets the image loader and theming manager through the static setters of
 * LargeImagePreviewDialogFragment_MembersInjector, which keeps all the field writes in that one
 * class.
 */
package com.zennetec.snowchat.ui.views;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class LargeImagePreviewDialogFragment_Factory implements Factory<LargeImagePreviewDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public LargeImagePreviewDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public LargeImagePreviewDialogFragment get() {
    // A new fragment is built on every call, and the three providers are read once each, in the
    // order below.
    LargeImagePreviewDialogFragment instance = newInstance();
    // Hands the dispatching Android injector to the fragment's base class
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them, so a dependency that fails to resolve shows up at
   * get(), not here.
   */
  public static LargeImagePreviewDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new LargeImagePreviewDialogFragment_Factory(androidInjectorProvider, imageLoaderProvider, themingManagerProvider);
  }

  /**
   * Gives an uninjected fragment whose imageLoader and themingManager are unset; get() is the path
   * that fills them.
   */
  public static LargeImagePreviewDialogFragment newInstance() {
    return new LargeImagePreviewDialogFragment();
  }
}
