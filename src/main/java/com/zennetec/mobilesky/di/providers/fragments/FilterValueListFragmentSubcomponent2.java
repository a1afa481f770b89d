package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for FilterValueListFragment. FilterValueListFragmentSubcomponent has the
 * same target.
 */
public interface FilterValueListFragmentSubcomponent2 extends AndroidInjector<FilterValueListFragment> {
  interface Builder extends AndroidInjector.Factory<FilterValueListFragment> {
  }
}
