/*
 * AndroidInjector for GlobalSearchFragment, whose nested Builder is the factory that creates the
 * injector.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchFragmentSubcomponent extends AndroidInjector<GlobalSearchFragment> {
  interface Builder extends AndroidInjector.Factory<GlobalSearchFragment> {
  }
}
