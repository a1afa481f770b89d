/*
 * Supplies SkipQuestionButtonControl instances to Dagger from two providers, a
 * UIInteractionHandler and a ThemingManager. Each get() reads both providers, handler first, and
 * hands the pair to newInstance, which builds a new control; create() merely wraps the providers
 * in a new factory.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class SkipQuestionButtonControl_Factory implements Factory<SkipQuestionButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  /**
   * Read at each get(), so the control receives whatever ThemingManager the binding yields at that
   * moment.
   */
  private final Provider<ThemingManager> themingManagerProvider;

  public SkipQuestionButtonControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public SkipQuestionButtonControl get() {
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  public static SkipQuestionButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new SkipQuestionButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider);
  }

  /**
   * Argument order matches the constructor: handler first, then theming manager.
   */
  public static SkipQuestionButtonControl newInstance(UIInteractionHandler uiInteractionHandler,
      ThemingManager themingManager) {
    return new SkipQuestionButtonControl(uiInteractionHandler, themingManager);
  }
}
