/*
 * Declares the AndroidInjector for ListTemplateFragment, whose nested Builder is the factory that
 * creates that injector.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;

import dagger.android.AndroidInjector;

public interface ListTemplateFragmentSubcomponent extends AndroidInjector<ListTemplateFragment> {
  interface Builder extends AndroidInjector.Factory<ListTemplateFragment> {
  }
}
