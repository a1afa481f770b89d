/*
 * AndroidInjector for AppsFragment, whose nested Builder creates the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.applist.AppsFragment;

import dagger.android.AndroidInjector;

public interface AppsFragmentSubcomponent extends AndroidInjector<AppsFragment> {
  interface Builder extends AndroidInjector.Factory<AppsFragment> {
  }
}
