/*
 * Supplies ServerMessageInlineControl instances to Dagger: get() takes a LinkLauncher from the
 * stored provider and passes it to newInstance, which constructs a new control each time.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.utilities.LinkLauncher;

import javax.inject.Provider;

public final class ServerMessageInlineControl_Factory implements Factory<ServerMessageInlineControl> {
  /**
   * Read on each get() call rather than once at construction.
   */
  private final Provider<LinkLauncher> linkLauncherProvider;

  public ServerMessageInlineControl_Factory(
      Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public ServerMessageInlineControl get() {
    return newInstance(linkLauncherProvider.get());
  }

  /**
   * Returns a fresh factory per call, bound to the given provider.
   */
  public static ServerMessageInlineControl_Factory create(
      Provider<LinkLauncher> linkLauncherProvider) {
    return new ServerMessageInlineControl_Factory(linkLauncherProvider);
  }

  public static ServerMessageInlineControl newInstance(LinkLauncher linkLauncher) {
    return new ServerMessageInlineControl(linkLauncher);
  }
}
