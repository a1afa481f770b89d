/*
 * Declares the AndroidInjector for GlobalSearchResultsFragment; its nested Builder, an
 * AndroidInjector.Factory, creates that injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchResultsFragmentSubcomponent extends AndroidInjector<GlobalSearchResultsFragment> {
  interface Builder extends AndroidInjector.Factory<GlobalSearchResultsFragment> {
  }
}
