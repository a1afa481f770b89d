/*
 * Its nested Builder, an AndroidInjector.Factory, creates the injector from a FiltersFragment
 * instance so that its members can be injected.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.FiltersFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for FiltersFragment.
 */
public interface FiltersFragmentSubcomponent extends AndroidInjector<FiltersFragment> {
  interface Builder extends AndroidInjector.Factory<FiltersFragment> {
  }
}
