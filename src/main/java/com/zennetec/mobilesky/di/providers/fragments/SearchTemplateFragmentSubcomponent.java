/*
 * AndroidInjector for SearchTemplateFragment; its nested Builder, an AndroidInjector.Factory,
 * creates that injector from a given instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment;

import dagger.android.AndroidInjector;

public interface SearchTemplateFragmentSubcomponent extends AndroidInjector<SearchTemplateFragment> {
  interface Builder extends AndroidInjector.Factory<SearchTemplateFragment> {
  }
}
