/*
 * AndroidInjector for DummyDocumentFragment, whose nested Builder, an AndroidInjector.Factory,
 * creates the injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.DummyDocumentFragment;

import dagger.android.AndroidInjector;

public interface DummyDocumentFragmentSubcomponent extends AndroidInjector<DummyDocumentFragment> {
  interface Builder extends AndroidInjector.Factory<DummyDocumentFragment> {
  }
}
