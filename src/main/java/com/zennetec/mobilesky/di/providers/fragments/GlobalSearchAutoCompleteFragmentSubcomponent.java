/*
 * Declares the AndroidInjector for GlobalSearchAutoCompleteFragment, whose nested Builder, an
 * AndroidInjector.Factory, creates that injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchAutoCompleteFragmentSubcomponent extends AndroidInjector<GlobalSearchAutoCompleteFragment> {
  interface Builder extends AndroidInjector.Factory<GlobalSearchAutoCompleteFragment> {
  }
}
