/*
 * Supplies MultiLinkInlineControl instances to Dagger: get() fetches a LinkLauncher from the
 * stored provider and passes it to newInstance, so each call builds a new control.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.utilities.LinkLauncher;

import javax.inject.Provider;

public final class MultiLinkInlineControl_Factory implements Factory<MultiLinkInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public MultiLinkInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public MultiLinkInlineControl get() {
    return newInstance(linkLauncherProvider.get());
  }

  public static MultiLinkInlineControl_Factory create(
      Provider<LinkLauncher> linkLauncherProvider) {
    return new MultiLinkInlineControl_Factory(linkLauncherProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a LinkLauncher;
   * get() delegates here.
   */
  public static MultiLinkInlineControl newInstance(LinkLauncher linkLauncher) {
    return new MultiLinkInlineControl(linkLauncher);
  }
}
