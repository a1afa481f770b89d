/*
 * AndroidInjector for BackendFilterFragment, whose nested Builder, an AndroidInjector.Factory,
 * creates the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment;

import dagger.android.AndroidInjector;

public interface BackendFilterFragmentSubcomponent extends AndroidInjector<BackendFilterFragment> {
  interface Builder extends AndroidInjector.Factory<BackendFilterFragment> {
  }
}
