/*
 * AndroidInjector for SGVMockFragment, whose nested Builder creates the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.mock.SGVMockFragment;

import dagger.android.AndroidInjector;

public interface SGVMockFragmentSubcomponent extends AndroidInjector<SGVMockFragment> {
  interface Builder extends AndroidInjector.Factory<SGVMockFragment> {
  }
}
