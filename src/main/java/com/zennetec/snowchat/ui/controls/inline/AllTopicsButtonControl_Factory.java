/*
 * Builds AllTopicsButtonControl instances from a UIInteractionHandler provider and a
 * ThemingManager provider. get() resolves both, handler first, and newInstance passes them to the
 * constructor in that order.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class AllTopicsButtonControl_Factory implements Factory<AllTopicsButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public AllTopicsButtonControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public AllTopicsButtonControl get() {
    // The handler provider is called before the theming provider; if the first throws, the second
    // is never asked. Each call makes a new control.
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  public static AllTopicsButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new AllTopicsButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider);
  }

  /**
   * Can be called directly with already-built dependencies, bypassing the providers.
   */
  public static AllTopicsButtonControl newInstance(
      UIInteractionHandler uiInteractionHandler, ThemingManager themingManager) {
    return new AllTopicsButtonControl(uiInteractionHandler, themingManager);
  }
}
