/*
 * Builds ClientMessageInlineControl instances from a LinkLauncher and a UIInteractionHandler.
 * get() resolves the two providers, launcher first, and newInstance hands them to the constructor
 * in the same order.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.ui.UIInteractionHandler;
import com.zennetec.snowchat.utilities.LinkLauncher;

import javax.inject.Provider;

public final class ClientMessageInlineControl_Factory implements Factory<ClientMessageInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ClientMessageInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public ClientMessageInlineControl get() {
    // Arguments evaluate left to right, so the link launcher is obtained before the interaction
    // handler. A new control results from each call.
    return newInstance(linkLauncherProvider.get(), uiInteractionHandlerProvider.get());
  }

  public static ClientMessageInlineControl_Factory create(
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ClientMessageInlineControl_Factory(linkLauncherProvider, uiInteractionHandlerProvider);
  }

  /**
   * Direct construction path shared by get() and by callers that already hold both dependencies.
   */
  public static ClientMessageInlineControl newInstance(LinkLauncher linkLauncher,
      UIInteractionHandler uiInteractionHandler) {
    return new ClientMessageInlineControl(linkLauncher, uiInteractionHandler);
  }
}
