/*
 * Supplies MoreMultipartInlineControl instances to Dagger: get() asks the stored provider for a
 * UIInteractionHandler and passes it to newInstance, which calls the constructor, so every get()
 * returns a new control.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class MoreMultipartInlineControl_Factory implements Factory<MoreMultipartInlineControl> {
  /**
   * Queried on each get() call; whether the same handler comes back each time is up to the binding
   * behind this provider.
   */
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public MoreMultipartInlineControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public MoreMultipartInlineControl get() {
    return newInstance(uiInteractionHandlerProvider.get());
  }

  public static MoreMultipartInlineControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new MoreMultipartInlineControl_Factory(uiInteractionHandlerProvider);
  }

  public static MoreMultipartInlineControl newInstance(UIInteractionHandler uiInteractionHandler) {
    return new MoreMultipartInlineControl(uiInteractionHandler);
  }
}
