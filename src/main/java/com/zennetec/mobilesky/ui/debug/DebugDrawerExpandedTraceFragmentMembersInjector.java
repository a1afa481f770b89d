package com.zennetec.mobilesky.ui.debug;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.ReleaseVersion;

public final class DebugDrawerExpandedTraceFragmentMembersInjector implements dagger.MembersInjector<DebugDrawerExpandedTraceFragment> {

  public static void injectViewModelFactory(
      DebugDrawerExpandedTraceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Despite the method name, this only assigns the fragment's apiVersion field from the given
   * ReleaseVersion.
   */
  public static void injectRepository(
      DebugDrawerExpandedTraceFragment instance,
      ReleaseVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }
}
