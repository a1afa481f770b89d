/*
 * Dagger.android injector type for ParamInputEditTextFragment, with a nested Builder serving as
 * the factory that creates it.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.input.text.ParamInputEditTextFragment;

import dagger.android.AndroidInjector;

public interface ParamInputEditTextFragmentSubcomponent extends AndroidInjector<ParamInputEditTextFragment> {

    interface Builder extends AndroidInjector.Factory<ParamInputEditTextFragment>  {}
}
