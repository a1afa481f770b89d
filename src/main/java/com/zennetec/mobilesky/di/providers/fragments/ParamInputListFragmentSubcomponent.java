/*
 * Injector for ParamInputListFragment, paired with a nested Builder that acts as its
 * AndroidInjector factory per instance.
 */
package com.zennetec.mobilesky.di.providers.fragments;

import com.zennetec.mobilesky.ui.params.input.list.ParamInputListFragment;

import dagger.android.AndroidInjector;

public interface ParamInputListFragmentSubcomponent extends AndroidInjector<ParamInputListFragment> {

    interface Builder extends AndroidInjector.Factory<ParamInputListFragment>  {}
}
