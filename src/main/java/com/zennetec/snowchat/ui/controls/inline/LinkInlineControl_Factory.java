/*
 * Builds LinkInlineControl instances, each constructed with the LinkLauncher the stored provider
 * yields. get() resolves it, and newInstance runs the constructor.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.utilities.LinkLauncher;

import javax.inject.Provider;

public final class LinkInlineControl_Factory implements Factory<LinkInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public LinkInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public LinkInlineControl get() {
    // Returns a new control per call; the launcher is fetched from the provider each time, not
    // cached by this factory.
    return newInstance(linkLauncherProvider.get());
  }

  public static LinkInlineControl_Factory create(
      Provider<LinkLauncher> linkLauncherProvider) {
    return new LinkInlineControl_Factory(linkLauncherProvider);
  }

  public static LinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new LinkInlineControl(linkLauncher);
  }
}
