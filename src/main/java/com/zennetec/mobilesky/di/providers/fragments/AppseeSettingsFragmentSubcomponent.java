/*
 * Declares the AndroidInjector for AppseeSettingsFragment; its nested Builder is the factory that
 * creates that injector.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment;

import dagger.android.AndroidInjector;

public interface AppseeSettingsFragmentSubcomponent extends AndroidInjector<AppseeSettingsFragment> {
  interface Builder extends AndroidInjector.Factory<AppseeSettingsFragment> {
  }
}
