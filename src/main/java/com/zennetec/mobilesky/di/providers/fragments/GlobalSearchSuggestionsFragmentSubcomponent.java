/*
 * Declares the AndroidInjector for GlobalSearchSuggestionsFragment; its nested Builder, an
 * AndroidInjector.Factory, creates that injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchSuggestionsFragmentSubcomponent extends AndroidInjector<GlobalSearchSuggestionsFragment> {
  interface Builder extends AndroidInjector.Factory<GlobalSearchSuggestionsFragment> {
  }
}
