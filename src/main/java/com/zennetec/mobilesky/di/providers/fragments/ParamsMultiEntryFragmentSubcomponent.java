/*
 * Dagger.android injector type for ParamsMultiEntryFragment, whose nested Builder creates that
 * injector for a given fragment.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment;

import dagger.android.AndroidInjector;

public interface ParamsMultiEntryFragmentSubcomponent extends AndroidInjector<ParamsMultiEntryFragment> {

    interface Builder extends AndroidInjector.Factory<ParamsMultiEntryFragment>  {}
}
