/*
 * Declares the AndroidInjector for OfflineSettingsFragment, whose nested Builder is the factory
 * that creates the injector.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;

import dagger.android.AndroidInjector;

public interface OfflineSettingsFragmentSubcomponent extends AndroidInjector<OfflineSettingsFragment> {
  interface Builder extends AndroidInjector.Factory<OfflineSettingsFragment> {
  }
}
