package com.zennetec.snowchat.ui;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.controls.inline.InlineControl;
import com.zennetec.snowchat.utilities.ImageLoader;
import com.zennetec.snowchat.utilities.LinkLauncher;

import javax.inject.Provider;

import java.util.Map;

/**
 * Dagger factory that builds a ConversationAdapter from five providers. The first provider yields
 * a map from InlineControl subclasses to providers of controls. The adapter therefore receives
 * providers, not controls, and can create a new control of a given class whenever it needs one.
 * get() resolves all five providers on every call and so builds a new adapter each time.
 * newInstance builds one directly from already-resolved values.
 */
public final class ConversationAdapter_Factory implements Factory<ConversationAdapter> {
  /**
   * The inner values stay Providers even after this outer provider is resolved. The adapter
   * therefore controls how many instances of each inline control it makes.
   */
  private final Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<Resources> resourcesProvider;

  public ConversationAdapter_Factory(
      Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<LinkLauncher> linkLauncherProvider, Provider<Resources> resourcesProvider) {
    this.inlineControlMapProvider = inlineControlMapProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ConversationAdapter get() {
    // Called once for each ChatFragment injection through ChatFragment_MembersInjector, so each
    // fragment gets its own adapter.
    return newInstance(inlineControlMapProvider.get(), imageLoaderProvider.get(), themingManagerProvider.get(), linkLauncherProvider.get(), resourcesProvider.get());
  }

  public static ConversationAdapter_Factory create(
      Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<LinkLauncher> linkLauncherProvider, Provider<Resources> resourcesProvider) {
    return new ConversationAdapter_Factory(inlineControlMapProvider, imageLoaderProvider, themingManagerProvider, linkLauncherProvider, resourcesProvider);
  }

  /**
   * The map is keyed by class. A control type with no entry simply has no provider in the map.
   */
  public static ConversationAdapter newInstance(
      Map<Class<? extends InlineControl>, Provider<InlineControl>> inlineControlMap,
      ImageLoader imageLoader, ThemingManager themingManager, LinkLauncher linkLauncher,
      Resources resources) {
    return new ConversationAdapter(inlineControlMap, imageLoader, themingManager, linkLauncher, resources);
  }
}
