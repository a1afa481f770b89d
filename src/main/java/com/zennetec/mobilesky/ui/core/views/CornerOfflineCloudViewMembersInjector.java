package com.zennetec.mobilesky.ui.core.views;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;

/**
 * Dagger member injector. Writes the controller that onDraw reads to decide whether to draw.
 */
public final class CornerOfflineCloudViewMembersInjector implements MembersInjector<CornerOfflineCloudView> {
  public static void injectConnectivity(
        CornerOfflineCloudView instance, OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }
}
