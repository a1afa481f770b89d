/*
 * Declares the AndroidInjector for SecuritySettingsFragment, whose nested Builder, an
 * AndroidInjector.Factory, creates that injector.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment;

import dagger.android.AndroidInjector;

public interface SecuritySettingsFragmentSubcomponent extends AndroidInjector<SecuritySettingsFragment> {
  interface Builder extends AndroidInjector.Factory<SecuritySettingsFragment> {
  }
}
