/*
 * Supplies BooleanControl instances, each constructed around the UIInteractionHandler that the
 * stored provider yields when get() runs.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class BooleanControl_Factory implements Factory<BooleanControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public BooleanControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public BooleanControl get() {
    // Every call builds a separate control; whether controls share a handler is decided by the
    // provider, not by this factory.
    return newInstance(uiInteractionHandlerProvider.get());
  }

  public static BooleanControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new BooleanControl_Factory(uiInteractionHandlerProvider);
  }

  /**
   * Lets callers that already hold a handler construct the control without a provider.
   */
  public static BooleanControl newInstance(UIInteractionHandler uiInteractionHandler) {
    return new BooleanControl(uiInteractionHandler);
  }
}
