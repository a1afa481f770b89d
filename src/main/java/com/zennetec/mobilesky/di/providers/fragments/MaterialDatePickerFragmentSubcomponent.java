/*
 * The nested Builder, an AndroidInjector.Factory, creates the injector from a given
 * MaterialDatePickerFragment instance, which then receives its injected members.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for MaterialDatePickerFragment.
 */
public interface MaterialDatePickerFragmentSubcomponent extends AndroidInjector<MaterialDatePickerFragment> {
  interface Builder extends AndroidInjector.Factory<MaterialDatePickerFragment> {
  }
}
