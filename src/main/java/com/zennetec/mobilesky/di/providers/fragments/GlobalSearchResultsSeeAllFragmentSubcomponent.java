/*
 * AndroidInjector for GlobalSearchResultsSeeAllFragment, whose nested Builder, an
 * AndroidInjector.Factory, creates the injector from a given instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.search.GlobalSearchResultsSeeAllFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchResultsSeeAllFragmentSubcomponent extends AndroidInjector<GlobalSearchResultsSeeAllFragment> {
  interface Builder extends AndroidInjector.Factory<GlobalSearchResultsSeeAllFragment> {
  }
}
