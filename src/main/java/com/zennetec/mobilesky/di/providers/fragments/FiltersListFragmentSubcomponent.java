/*
 * The nested Builder, an AndroidInjector.Factory, creates the injector from a given
 * FiltersListFragment instance, which then receives its injected members.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for FiltersListFragment.
 */
public interface FiltersListFragmentSubcomponent extends AndroidInjector<FiltersListFragment> {
  interface Builder extends AndroidInjector.Factory<FiltersListFragment> {
  }
}
