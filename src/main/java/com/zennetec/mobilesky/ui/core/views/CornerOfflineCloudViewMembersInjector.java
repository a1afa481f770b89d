/*
 * Dagger members injector for CornerOfflineCloudView. Each injectMembers call takes one
 * OfflineModeController from the provider and assigns it to the view's connectivity field through
 * the static injectConnectivity.
 */
package com.zennetec.mobilesky.ui.core.views;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import javax.inject.Provider;

public final class CornerOfflineCloudViewMembersInjector implements MembersInjector<CornerOfflineCloudView> {
  private final Provider<OfflineModeController> connectivityProvider;

  public CornerOfflineCloudViewMembersInjector(Provider<OfflineModeController> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<CornerOfflineCloudView> create(Provider<OfflineModeController> connectivityProvider) {
    return new CornerOfflineCloudViewMembersInjector(connectivityProvider);
  }

  @Override
  public void injectMembers(CornerOfflineCloudView instance) {
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Writes the protected connectivity field directly; this works because the injector shares the
   * view's package.
   */
  public static void injectConnectivity(
        CornerOfflineCloudView instance, OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }
}
