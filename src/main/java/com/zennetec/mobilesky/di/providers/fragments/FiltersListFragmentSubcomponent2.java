package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for FiltersListFragment. FiltersListFragmentSubcomponent has the same
 * target.
 */
public interface FiltersListFragmentSubcomponent2 extends AndroidInjector<FiltersListFragment> {
  interface Builder extends AndroidInjector.Factory<FiltersListFragment> {
  }
}
