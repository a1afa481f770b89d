/*
 * Dagger.android injector type for DurationPickerFragment, whose nested Builder is the factory
 * that creates one per fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerFragment;

import dagger.android.AndroidInjector;

public interface DurationPickerFragmentSubcomponent extends AndroidInjector<DurationPickerFragment> {

    interface Builder extends AndroidInjector.Factory<DurationPickerFragment>  {}
}
