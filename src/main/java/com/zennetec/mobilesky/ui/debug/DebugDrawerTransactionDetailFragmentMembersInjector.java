package com.zennetec.mobilesky.ui.debug;

import com.zennetec.sdk.ReleaseVersion;

public final class DebugDrawerTransactionDetailFragmentMembersInjector implements dagger.MembersInjector<DebugDrawerTransactionDetailFragment> {

  /**
   * Named injectRepository, but it only assigns the apiVersion field.
   */
  public static void injectRepository(
      DebugDrawerTransactionDetailFragment instance,
      ReleaseVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }
}
