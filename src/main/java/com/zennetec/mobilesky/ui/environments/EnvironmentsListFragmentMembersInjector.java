package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.sdk.ServiceNowSdk;

/**
 * Static setters for EnvironmentsListFragment. injectSdkManager writes the field named sdkClient.
 */
public final class EnvironmentsListFragmentMembersInjector implements MembersInjector<EnvironmentsListFragment> {
  public static void injectSdkManager(EnvironmentsListFragment instance, ServiceNowSdk sdkManager) {
    instance.sdkClient = sdkManager;
  }

  public static void injectViewModelFactory(EnvironmentsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
