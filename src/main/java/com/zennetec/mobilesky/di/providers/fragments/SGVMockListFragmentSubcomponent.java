/*
 * Declares the AndroidInjector for SGVMockListFragment, whose nested Builder is the factory that
 * creates it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.mock.SGVMockListFragment;

import dagger.android.AndroidInjector;

public interface SGVMockListFragmentSubcomponent extends AndroidInjector<SGVMockListFragment> {
  interface Builder extends AndroidInjector.Factory<SGVMockListFragment> {
  }
}
