/*
 * Supplies SingleSelectInlineControl instances to Dagger: a factory made by create() keeps a
 * UIInteractionHandler provider, and every get() fetches a handler from it and builds a new
 * control via newInstance.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class SingleSelectInlineControl_Factory implements Factory<SingleSelectInlineControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  public SingleSelectInlineControl_Factory(
      Provider<UIInteractionHandler> interactionHandlerProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
  }

  /**
   * No caching: two calls give two distinct controls, though they may share a handler if the
   * provider returns the same one.
   */
  @Override
  public SingleSelectInlineControl get() {
    return newInstance(interactionHandlerProvider.get());
  }

  public static SingleSelectInlineControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider) {
    return new SingleSelectInlineControl_Factory(interactionHandlerProvider);
  }

  public static SingleSelectInlineControl newInstance(UIInteractionHandler interactionHandler) {
    return new SingleSelectInlineControl(interactionHandler);
  }
}
