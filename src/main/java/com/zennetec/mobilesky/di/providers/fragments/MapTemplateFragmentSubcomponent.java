/*
 * AndroidInjector for MapTemplateFragment, whose nested Builder, an AndroidInjector.Factory,
 * creates the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment;

import dagger.android.AndroidInjector;

public interface MapTemplateFragmentSubcomponent extends AndroidInjector<MapTemplateFragment> {
  interface Builder extends AndroidInjector.Factory<MapTemplateFragment> {
  }
}
