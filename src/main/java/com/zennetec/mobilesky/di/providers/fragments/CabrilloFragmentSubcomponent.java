/*
 * Declares the AndroidInjector for CabrilloFragment, with a nested Builder as the factory that
 * creates it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;

import dagger.android.AndroidInjector;

public interface CabrilloFragmentSubcomponent extends AndroidInjector<CabrilloFragment> {
  interface Builder extends AndroidInjector.Factory<CabrilloFragment> {
  }
}
