/*
 * Produces AnchoredButtonControl instances that each take a ThemingManager. get() resolves the
 * stored provider, and newInstance calls the constructor, which callers may also use directly.
 */
package com.zennetec.snowchat.ui.controls;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;

import javax.inject.Provider;

public final class AnchoredButtonControl_Factory implements Factory<AnchoredButtonControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  public AnchoredButtonControl_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public AnchoredButtonControl get() {
    // Returns a fresh control on each call; the provider is resolved each time rather than cached
    // here.
    return newInstance(themingManagerProvider.get());
  }

  public static AnchoredButtonControl_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new AnchoredButtonControl_Factory(themingManagerProvider);
  }

  public static AnchoredButtonControl newInstance(ThemingManager themingManager) {
    return new AnchoredButtonControl(themingManager);
  }
}
