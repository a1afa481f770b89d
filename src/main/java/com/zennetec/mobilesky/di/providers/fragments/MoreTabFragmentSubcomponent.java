/*
 * Declares the AndroidInjector for MoreTabFragment, with a nested Builder as the factory that
 * creates it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabFragment;

import dagger.android.AndroidInjector;

public interface MoreTabFragmentSubcomponent extends AndroidInjector<MoreTabFragment> {
  interface Builder extends AndroidInjector.Factory<MoreTabFragment> {
  }
}
