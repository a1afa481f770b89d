/*
 * Supplies PromotedTopicsButtonControl instances to Dagger: the factory holds a
 * UIInteractionHandler provider, and each get() asks it for a handler and builds a new control
 * through newInstance.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class PromotedTopicsButtonControl_Factory implements Factory<PromotedTopicsButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public PromotedTopicsButtonControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public PromotedTopicsButtonControl get() {
    return newInstance(uiInteractionHandlerProvider.get());
  }

  public static PromotedTopicsButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new PromotedTopicsButtonControl_Factory(uiInteractionHandlerProvider);
  }

  /**
   * Builds the control directly from a handler already in hand, without going through a provider;
   * get() delegates here.
   */
  public static PromotedTopicsButtonControl newInstance(
      UIInteractionHandler uiInteractionHandler) {
    return new PromotedTopicsButtonControl(uiInteractionHandler);
  }
}
