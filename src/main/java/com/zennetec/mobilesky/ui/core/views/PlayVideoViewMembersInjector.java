/*
 * Dagger members injector for PlayVideoView. Each injectMembers call takes one UrlHandler from the
 * provider and stores it in the view's package-private urlLauncher field via the static
 * injectUrlLauncher.
 */
package com.zennetec.mobilesky.ui.core.views;

import dagger.MembersInjector;

import com.zennetec.mobilesky.utils.UrlHandler;
import javax.inject.Provider;

public final class PlayVideoViewMembersInjector implements MembersInjector<PlayVideoView> {
  private final Provider<UrlHandler> urlLauncherProvider;

  public PlayVideoViewMembersInjector(Provider<UrlHandler> urlLauncherProvider) {
    this.urlLauncherProvider = urlLauncherProvider;
  }

  public static MembersInjector<PlayVideoView> create(Provider<UrlHandler> urlLauncherProvider) {
    return new PlayVideoViewMembersInjector(urlLauncherProvider);
  }

  @Override
  public void injectMembers(PlayVideoView instance) {
    injectUrlLauncher(instance, urlLauncherProvider.get());
  }

  public static void injectUrlLauncher(PlayVideoView instance, UrlHandler urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }
}
