/*
 * The nested Builder is an AndroidInjector.Factory, which builds the injector from a given
 * FilterValueListFragment instance before members are injected into it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for FilterValueListFragment.
 */
public interface FilterValueListFragmentSubcomponent extends AndroidInjector<FilterValueListFragment> {
  interface Builder extends AndroidInjector.Factory<FilterValueListFragment> {
  }
}
