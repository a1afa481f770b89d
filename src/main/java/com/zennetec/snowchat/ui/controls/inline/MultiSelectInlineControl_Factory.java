/*
 * Supplies MultiSelectInlineControl instances to Dagger: create() stores a UIInteractionHandler
 * provider in a new factory, and each get() pulls a handler from it and builds a fresh control
 * through newInstance.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class MultiSelectInlineControl_Factory implements Factory<MultiSelectInlineControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  public MultiSelectInlineControl_Factory(
      Provider<UIInteractionHandler> interactionHandlerProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
  }

  @Override
  public MultiSelectInlineControl get() {
    return newInstance(interactionHandlerProvider.get());
  }

  /**
   * Builds a new factory on every call rather than reusing one, since each factory is tied to the
   * provider passed in.
   */
  public static MultiSelectInlineControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider) {
    return new MultiSelectInlineControl_Factory(interactionHandlerProvider);
  }

  public static MultiSelectInlineControl newInstance(UIInteractionHandler interactionHandler) {
    return new MultiSelectInlineControl(interactionHandler);
  }
}
