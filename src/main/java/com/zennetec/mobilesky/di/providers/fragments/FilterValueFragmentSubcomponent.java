/*
 * Its nested Builder, as an AndroidInjector.Factory, creates the injector from a
 * FilterValueFragment instance so that members can be injected into it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for FilterValueFragment.
 */
public interface FilterValueFragmentSubcomponent extends AndroidInjector<FilterValueFragment> {
  interface Builder extends AndroidInjector.Factory<FilterValueFragment> {
  }
}
