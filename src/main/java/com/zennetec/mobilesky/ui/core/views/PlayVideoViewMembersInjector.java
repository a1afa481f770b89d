package com.zennetec.mobilesky.ui.core.views;

import dagger.MembersInjector;

import com.zennetec.mobilesky.utils.UrlHandler;

/**
 * Dagger member injector. PlayVideoView calls it through inject(this) before any tap can reach
 * urlLauncher.
 */
public final class PlayVideoViewMembersInjector implements MembersInjector<PlayVideoView> {
  public static void injectUrlLauncher(PlayVideoView instance, UrlHandler urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }
}
