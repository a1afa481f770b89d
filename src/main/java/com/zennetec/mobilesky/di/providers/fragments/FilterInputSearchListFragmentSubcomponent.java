/*
 * Declares the AndroidInjector for FilterInputSearchListFragment, whose nested Builder is the
 * factory that creates that injector.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchListFragment;

import dagger.android.AndroidInjector;

public interface FilterInputSearchListFragmentSubcomponent extends AndroidInjector<FilterInputSearchListFragment> {
  interface Builder extends AndroidInjector.Factory<FilterInputSearchListFragment> {
  }
}
