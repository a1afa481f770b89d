package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for MaterialDatePickerFragment. MaterialDatePickerFragmentSubcomponent
 * declares the same target type.
 */
public interface MaterialDatePickerFragmentSubcomponent2 extends AndroidInjector<MaterialDatePickerFragment> {
  interface Builder extends AndroidInjector.Factory<MaterialDatePickerFragment> {
  }
}
