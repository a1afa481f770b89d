package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.ServiceNowSdk;

/**
 * Static setters for EditEnvironmentActivity fields. The field named preferences holds an
 * OfflineModeController, and the field named tracker holds an AppPreferences.
 */
public final class EditEnvironmentActivityMembersInjector implements MembersInjector<EditEnvironmentActivity> {
  public static void injectPreferences(EditEnvironmentActivity instance,
      OfflineModeController preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(EditEnvironmentActivity instance, AppPreferences tracker) {
    instance.tracker = tracker;
  }

  public static void injectSdkManager(EditEnvironmentActivity instance, ServiceNowSdk sdkManager) {
    instance.sdkManager = sdkManager;
  }

  public static void injectViewModelFactory(EditEnvironmentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
