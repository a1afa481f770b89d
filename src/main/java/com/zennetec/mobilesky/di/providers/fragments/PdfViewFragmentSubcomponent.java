/*
 * AndroidInjector for PdfViewFragment, whose nested Builder is the factory that creates the
 * injector from an instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment;

import dagger.android.AndroidInjector;

public interface PdfViewFragmentSubcomponent extends AndroidInjector<PdfViewFragment> {
  interface Builder extends AndroidInjector.Factory<PdfViewFragment> {
  }
}
