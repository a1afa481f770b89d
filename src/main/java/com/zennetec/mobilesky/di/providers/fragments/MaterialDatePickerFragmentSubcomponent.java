package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for MaterialDatePickerFragment. MaterialDatePickerFragmentSubcomponent2
 * declares the same target type.
 */
public interface MaterialDatePickerFragmentSubcomponent extends AndroidInjector<MaterialDatePickerFragment> {
  interface Builder extends AndroidInjector.Factory<MaterialDatePickerFragment> {
  }
}
